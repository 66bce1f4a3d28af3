/*
 * Converts the JSON of a GraphQL response to the nested EnergySocketSettingsQuery.Data model and
 * back, using Apollo's Adapter interface. Reading starts at Data.fromJson and goes down through
 * home and device. The device adapter reads __typename first and passes the rest of the object to
 * one of three concrete readers. Each reader fills local variables in a name-matching loop, then
 * builds its model and asserts that the required fields arrived. Writing walks the same tree in a
 * fixed field order; the obj(), list() and nullable() wrappers add braces, arrays and JSON null
 * around the per-field work, and no adapter object keeps mutable state between calls.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.EnergySocketSettingsQuery
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.EmsBatteryGroupMode
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.type.adapter.DeviceOnlineState_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.EmsBatteryGroupMode_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TaskType_ResponseAdapter

// @formatter:off
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "PrivatePropertyName", "UNCHECKED_CAST", "SpellCheckingInspection", "PrivateType")
/**
 * Holds one adapter per object level of the query result. Data is the only one reachable from
 * outside, since Home and everything beneath it are private to Data.
 */
public object EnergySocketSettingsQuery_ResponseAdapter {
  /**
   * Root adapter for the single home field. It does not open or close braces itself, so the caller
   * must have placed the reader inside the data object, and opened one on the writer, before
   * calling either method.
   */
  public object Data : Adapter<EnergySocketSettingsQuery.Data> {
    /**
     * A name's position in this list is the number selectName returns for it, so 0 means home.
     * Adding a field means appending its name here and adding a branch with the same index to the
     * when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("home")

    /**
     * Example: {"home":{"device":{"__typename":"CloudDevice",...}}} is read here as index 0, then
     * by Home as index 0 again, then dispatched by Device. The result is Data(home = Home(device =
     * CloudDeviceTaskDeviceDevice(...))).
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EnergySocketSettingsQuery.Data {
      // Stays null if the key never appears or holds JSON null; both cases give a Data whose home
      // is null, and no assertion follows.
      var home:
          EnergySocketSettingsQuery.Data.Home? = null

      // Consumes keys until selectName returns something other than a listed index. If the same
      // index comes back twice, the later assignment overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested braces around Home.fromJson, and nullable() turns a
          // JSON null into a null home instead of descending into it.
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EnergySocketSettingsQuery.Data(
        home = home
      )
    }

    /**
     * Writes only the home key and its value; the braces of the data object belong to the caller,
     * as in fromJson.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EnergySocketSettingsQuery.Data,
    ) {
      writer.name("home")
      // A null home is written as an explicit JSON null rather than left out, so the key always
      // appears in the output.
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * Reads and writes the home object, whose only selected field is device.
     */
    private object Home : Adapter<EnergySocketSettingsQuery.Data.Home> {
      public val RESPONSE_NAMES: List<String> = listOf("device")

      /**
       * A home without a device key still succeeds, with device left null. Any device that is
       * present goes through the polymorphic Device adapter.
       */
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          EnergySocketSettingsQuery.Data.Home {
        var device:
            EnergySocketSettingsQuery.Data.Home.Device? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // nullable() passes a JSON null device through as null. Otherwise obj() opens the
            // device object before Device reads __typename from inside it.
            0 -> device = Device.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return EnergySocketSettingsQuery.Data.Home(
          device = device
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: EnergySocketSettingsQuery.Data.Home,
      ) {
        writer.name("device")
        // Device.toJson chooses the concrete writer, and obj() wraps whichever one runs in a
        // single pair of braces.
        Device.obj().nullable().toJson(writer, customScalarAdapters, value.device)
      }

      /**
       * Dispatches on __typename so that one JSON shape can become one of three model types. It
       * has no RESPONSE_NAMES of its own; each concrete reader below carries its own list.
       */
      private object Device : Adapter<EnergySocketSettingsQuery.Data.Home.Device> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            EnergySocketSettingsQuery.Data.Home.Device {
          // readTypename must run before any other field is taken, because the choice of reader
          // depends on it. The string it returns is passed on as the starting __typename.
          val __typename = reader.readTypename()
          // Example: "InverterDevice" and "IntegrationDevice" go to OtherTaskDeviceDevice, and
          // "CloudDevice" goes to CloudDeviceTaskDeviceDevice. Any other string, including one
          // this code has never seen, falls through to OtherDevice, which reads only the shared
          // fields.
          return when(__typename) {
            "InverterDevice", "IntegrationDevice" -> OtherTaskDeviceDevice.fromJson(reader, customScalarAdapters, __typename)
            "CloudDevice" -> CloudDeviceTaskDeviceDevice.fromJson(reader, customScalarAdapters, __typename)
            else -> OtherDevice.fromJson(reader, customScalarAdapters, __typename)
          }
        }

        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: EnergySocketSettingsQuery.Data.Home.Device,
        ) {
          // Chooses the writer from the value's runtime class, mirroring the typename switch in
          // fromJson. Each concrete writer emits __typename first, so reading the output back
          // gives Device the same discriminator.
          when(value) {
            is EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice ->
                OtherTaskDeviceDevice.toJson(writer, customScalarAdapters, value)
            is EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice ->
                CloudDeviceTaskDeviceDevice.toJson(writer, customScalarAdapters, value)
            is EnergySocketSettingsQuery.Data.Home.OtherDevice ->
                OtherDevice.toJson(writer, customScalarAdapters, value)
          }
        }
      }

      /**
       * Fallback reader and writer for device types not named in Device's switch. It is a plain
       * object, not an Adapter, because its fromJson takes a third argument: the typename Device
       * has already read.
       */
      public object OtherDevice {
        /**
         * Indices 0 to 3 map to the when branches below; sources is 3.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "identifier", "name",
            "sources")

        /**
         * Builds an OtherDevice from the rest of the device object, keeping __typename,
         * identifier, name and sources only.
         */
        public fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String,
        ): EnergySocketSettingsQuery.Data.Home.OtherDevice {
          // Seeded with Device's typename, so the __typename!! check below passes even when the
          // loop never meets that key. If the key does come back, branch 0 reads it again.
          var __typename: String? = typename
          // Starts null and must be set by the loop; a device without an identifier fails at
          // identifier!! below with a NullPointerException.
          var _identifier: String? = null
          var _name: String? = null
          var _sources: List<EnergySocketSettingsQuery.Data.Home.OtherDevice.Source>? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              // name is optional: a missing key and a JSON null both leave _name null, and the
              // constructor accepts that.
              2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // list() without nullable() means the array must be present and not null. Each
              // element is read by Source inside its own braces, and an empty array gives an empty
              // list.
              3 -> _sources = Source.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The required fields are asserted only after the loop, so the order of keys in the JSON
          // does not matter, only whether they are present.
          return EnergySocketSettingsQuery.Data.Home.OtherDevice(
            __typename =
            __typename!!,
            identifier = _identifier!!,
            name = _name,
            sources = _sources!!
          )
        }

        /**
         * Writes the four fields in RESPONSE_NAMES order. The surrounding braces come from the
         * obj() wrapper that Device is called through.
         */
        public fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: EnergySocketSettingsQuery.Data.Home.OtherDevice,
        ) {
          // Written first, so reading this output back gives Device the same typename to switch
          // on.
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

          writer.name("name")
          // An absent name is written as JSON null, so the key set stays fixed.
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("sources")
          // An empty sources list becomes an empty array. There is no nullable() here, matching
          // the non-null read.
          Source.obj().list().toJson(writer, customScalarAdapters, value.sources)
        }

        /**
         * Reads one entry of a sources array: an optional name, a required identifier and icon,
         * and an optional graph.
         */
        private object Source : Adapter<EnergySocketSettingsQuery.Data.Home.OtherDevice.Source> {
          /**
           * name is 0, identifier 1, icon 2 and graph 3; these numbers tie each name to its branch
           * below.
           */
          public val RESPONSE_NAMES: List<String> = listOf("name", "identifier", "icon", "graph")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              EnergySocketSettingsQuery.Data.Home.OtherDevice.Source {
            var name: String? = null
            var identifier: String? = null
            var icon: Icon? = null
            var graph: EnergySocketSettingsQuery.Data.Home.OtherDevice.Source.Graph? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                // icon is read by the Icon enum adapter with no nullable() wrapper; a source with
                // no icon key fails at icon!! below.
                2 -> icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                // graph may be null or missing. When present, its object is read by Graph inside
                // its own braces.
                3 -> graph = Graph.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Only identifier and icon are asserted; name and graph pass through as read, null
            // included.
            return EnergySocketSettingsQuery.Data.Home.OtherDevice.Source(
              name = name,
              identifier = identifier!!,
              icon = icon!!,
              graph = graph
            )
          }

          /**
           * Writes name and graph even when they are null, as JSON null, so every entry carries
           * all four keys.
           */
          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: EnergySocketSettingsQuery.Data.Home.OtherDevice.Source,
          ) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

            writer.name("icon")
            Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)

            writer.name("graph")
            Graph.obj().nullable().toJson(writer, customScalarAdapters, value.graph)
          }

          /**
           * A graph has a required identifier and a required list of subgraphs, each of which is
           * only an identifier.
           */
          private object Graph : Adapter<EnergySocketSettingsQuery.Data.Home.OtherDevice.Source.Graph> {
            public val RESPONSE_NAMES: List<String> = listOf("identifier", "subgraphs")

            public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                EnergySocketSettingsQuery.Data.Home.OtherDevice.Source.Graph {
              var identifier: String? = null
              var subgraphs: List<EnergySocketSettingsQuery.Data.Home.OtherDevice.Source.Graph.Subgraph>?
                  = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                  // subgraphs must be an array, and an empty one gives an empty list. There is no
                  // nullable() wrapper, and a missing key fails at subgraphs!! below.
                  1 -> subgraphs = Subgraph.obj().list().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return EnergySocketSettingsQuery.Data.Home.OtherDevice.Source.Graph(
                identifier = identifier!!,
                subgraphs = subgraphs!!
              )
            }

            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: EnergySocketSettingsQuery.Data.Home.OtherDevice.Source.Graph,
            ) {
              writer.name("identifier")
              StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

              writer.name("subgraphs")
              // Each subgraph is written as its own object through obj(), inside the array written
              // by list().
              Subgraph.obj().list().toJson(writer, customScalarAdapters, value.subgraphs)
            }

            /**
             * Innermost level of this branch; it keeps only the identifier string of each
             * subgraph.
             */
            private object Subgraph :
                Adapter<EnergySocketSettingsQuery.Data.Home.OtherDevice.Source.Graph.Subgraph> {
              public val RESPONSE_NAMES: List<String> = listOf("identifier")

              public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  EnergySocketSettingsQuery.Data.Home.OtherDevice.Source.Graph.Subgraph {
                var identifier: String? = null

                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // identifier!! is the only check here; an element such as {} fails with a
                // NullPointerException.
                return EnergySocketSettingsQuery.Data.Home.OtherDevice.Source.Graph.Subgraph(
                  identifier = identifier!!
                )
              }

              public override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: EnergySocketSettingsQuery.Data.Home.OtherDevice.Source.Graph.Subgraph,
              ) {
                writer.name("identifier")
                StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
              }
            }
          }
        }
      }

      /**
       * Reader and writer for devices whose typename is CloudDevice, the richest shape. On top of
       * the shared fields it carries type, Wi-Fi details, online state, model, version, status
       * messages, the controlling device and tasks.
       */
      public object CloudDeviceTaskDeviceDevice {
        /**
         * Thirteen names, numbered 0 to 12 in the when below; for example wifiStrength is 5,
         * statusMessages 9 and tasks 12. Inserting a name in the middle would shift every later
         * branch.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "identifier", "name", "type",
            "wifiSSID", "wifiStrength", "onlineState", "model", "version", "statusMessages",
            "controlledBy", "sources", "tasks")

        public fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String,
        ): EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice {
          // Seeded from Device's readTypename result, as in OtherDevice, so __typename!! holds
          // even if the loop never sees the key.
          var __typename: String? = typename
          var _identifier: String? = null
          var _name: String? = null
          // type is a plain required string here, unlike Task.type, which goes through the
          // TaskType enum adapter.
          var _type: String? = null
          var _wifiSSID: String? = null
          // Optional Int: a JSON null and a missing key both leave it null.
          var _wifiStrength: Int? = null
          var _onlineState: DeviceOnlineState? = null
          var _model: String? = null
          var _version: String? = null
          var _statusMessages: List<EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.StatusMessage>? =
              null
          var _controlledBy: EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.ControlledBy?
              = null
          var _sources: List<EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.Source>?
              = null
          var _tasks: List<EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.Task>? =
              null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
              4 -> _wifiSSID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              5 -> _wifiStrength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
              // onlineState goes through the DeviceOnlineState enum adapter wrapped in nullable(),
              // so JSON null is allowed. The enum fields in Task and EmsDetails have no such
              // wrapper.
              6 -> _onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              7 -> _model = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              8 -> _version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // nullable() is outermost, so the whole array may be null; list() then obj() require
              // each element of an existing array to be an object. Thus null gives null, [] gives
              // an empty list, and [null] is not accepted.
              9 -> _statusMessages = StatusMessage.obj().list().nullable().fromJson(reader, customScalarAdapters)
              // controlledBy is optional; when present, ControlledBy reads it inside its own
              // braces, and it may carry EMS details.
              10 -> _controlledBy = ControlledBy.obj().nullable().fromJson(reader, customScalarAdapters)
              // sources and tasks have no nullable(), so a CloudDevice response must include both
              // arrays, though either may be empty. A missing one fails at the !! checks below.
              11 -> _sources = Source.obj().list().fromJson(reader, customScalarAdapters)
              12 -> _tasks = Task.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Of the thirteen properties, only __typename, identifier, type, sources and tasks are
          // asserted non-null. The other eight pass through as read, null included.
          return EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice(
            __typename =
            __typename!!,
            identifier = _identifier!!,
            name = _name,
            type = _type!!,
            wifiSSID = _wifiSSID,
            wifiStrength = _wifiStrength,
            onlineState = _onlineState,
            model = _model,
            version = _version,
            statusMessages = _statusMessages,
            controlledBy = _controlledBy,
            sources = _sources!!,
            tasks = _tasks!!
          )
        }

        /**
         * Emits all thirteen keys in RESPONSE_NAMES order, writing JSON null for absent optional
         * values, so the output always has the full key set.
         */
        public fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("type")
          StringAdapter.toJson(writer, customScalarAdapters, value.type)

          writer.name("wifiSSID")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.wifiSSID)

          writer.name("wifiStrength")
          NullableIntAdapter.toJson(writer, customScalarAdapters, value.wifiStrength)

          writer.name("onlineState")
          DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
              value.onlineState)

          writer.name("model")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.model)

          writer.name("version")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)

          writer.name("statusMessages")
          // Mirrors the read: a null statusMessages list becomes JSON null, not an empty array.
          StatusMessage.obj().list().nullable().toJson(writer, customScalarAdapters,
              value.statusMessages)

          writer.name("controlledBy")
          ControlledBy.obj().nullable().toJson(writer, customScalarAdapters,
              value.controlledBy)

          writer.name("sources")
          Source.obj().list().toJson(writer, customScalarAdapters, value.sources)

          writer.name("tasks")
          Task.obj().list().toJson(writer, customScalarAdapters, value.tasks)
        }

        /**
         * Describes the device that controls this one: an optional name, a required identifier, an
         * optional online state and optional EMS details.
         */
        private object ControlledBy :
            Adapter<EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.ControlledBy> {
          /**
           * name 0, identifier 1, onlineState 2, emsDetails 3.
           */
          public val RESPONSE_NAMES: List<String> = listOf("name", "identifier", "onlineState",
              "emsDetails")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.ControlledBy {
            var name: String? = null
            var identifier: String? = null
            var onlineState: DeviceOnlineState? = null
            var emsDetails:
                EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.ControlledBy.EmsDetails? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                // emsDetails is optional as a whole, but once it is present every field inside it
                // is required, as EmsDetails.fromJson shows.
                3 -> emsDetails = EmsDetails.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Only identifier is asserted; a controller that sends just an identifier yields name,
            // onlineState and emsDetails all null.
            return EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.ControlledBy(
              name = name,
              identifier = identifier!!,
              onlineState = onlineState,
              emsDetails = emsDetails
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.ControlledBy,
          ) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

            writer.name("onlineState")
            DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                value.onlineState)

            writer.name("emsDetails")
            EmsDetails.obj().nullable().toJson(writer, customScalarAdapters,
                value.emsDetails)
          }

          /**
           * Reads the EMS detail block. All four of its fields are required and none is wrapped in
           * nullable().
           */
          private object EmsDetails :
              Adapter<EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.ControlledBy.EmsDetails> {
            /**
             * isSafetyRestricted 0, maxCharge 1, maxDischarge 2, batteryGroupMode 3.
             */
            public val RESPONSE_NAMES: List<String> = listOf("isSafetyRestricted", "maxCharge",
                "maxDischarge", "batteryGroupMode")

            public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.ControlledBy.EmsDetails {
              // Starts null to mark that the key has not been seen yet, so a missing flag is
              // caught by the !! below rather than defaulting to false.
              var isSafetyRestricted: Boolean? = null
              var maxCharge:
                  EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.ControlledBy.EmsDetails.MaxCharge? = null
              var maxDischarge:
                  EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.ControlledBy.EmsDetails.MaxDischarge? = null
              var batteryGroupMode: EmsBatteryGroupMode? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> isSafetyRestricted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                  // maxCharge and maxDischarge use obj() without nullable(), so each must be a
                  // non-null object. They share a one-field shape but have separate adapters
                  // because they build different model types.
                  1 -> maxCharge = MaxCharge.obj().fromJson(reader, customScalarAdapters)
                  2 -> maxDischarge = MaxDischarge.obj().fromJson(reader, customScalarAdapters)
                  // The EmsBatteryGroupMode enum adapter is called directly, so unlike onlineState
                  // there is no nullable() wrapper.
                  3 -> batteryGroupMode = EmsBatteryGroupMode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // A response that leaves out any of the four keys fails here at its !! with a
              // NullPointerException, which propagates out through every enclosing fromJson up to
              // Data.
              return EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.ControlledBy.EmsDetails(
                isSafetyRestricted = isSafetyRestricted!!,
                maxCharge = maxCharge!!,
                maxDischarge = maxDischarge!!,
                batteryGroupMode = batteryGroupMode!!
              )
            }

            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.ControlledBy.EmsDetails,
            ) {
              writer.name("isSafetyRestricted")
              BooleanAdapter.toJson(writer, customScalarAdapters, value.isSafetyRestricted)

              writer.name("maxCharge")
              // Written through obj() so that the nested object's braces appear around
              // displayString.
              MaxCharge.obj().toJson(writer, customScalarAdapters, value.maxCharge)

              writer.name("maxDischarge")
              MaxDischarge.obj().toJson(writer, customScalarAdapters, value.maxDischarge)

              writer.name("batteryGroupMode")
              // The enum adapter writes the mode value directly, without a null wrapper, matching
              // the read.
              EmsBatteryGroupMode_ResponseAdapter.toJson(writer, customScalarAdapters,
                  value.batteryGroupMode)
            }

            /**
             * Holds a single required string, displayString.
             */
            private object MaxCharge :
                Adapter<EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.ControlledBy.EmsDetails.MaxCharge>
                {
              public val RESPONSE_NAMES: List<String> = listOf("displayString")

              public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.ControlledBy.EmsDetails.MaxCharge {
                var displayString: String? = null

                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> displayString = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // A maxCharge object without displayString fails here at displayString!!.
                return EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.ControlledBy.EmsDetails.MaxCharge(
                  displayString = displayString!!
                )
              }

              public override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.ControlledBy.EmsDetails.MaxCharge,
              ) {
                writer.name("displayString")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayString)
              }
            }

            /**
             * Same one-field shape as MaxCharge but builds MaxDischarge, so the two adapters
             * cannot be swapped.
             */
            private object MaxDischarge :
                Adapter<EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.ControlledBy.EmsDetails.MaxDischarge>
                {
              public val RESPONSE_NAMES: List<String> = listOf("displayString")

              public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.ControlledBy.EmsDetails.MaxDischarge {
                var displayString: String? = null

                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> displayString = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.ControlledBy.EmsDetails.MaxDischarge(
                  displayString = displayString!!
                )
              }

              public override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.ControlledBy.EmsDetails.MaxDischarge,
              ) {
                writer.name("displayString")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayString)
              }
            }
          }
        }

        /**
         * One entry of statusMessages: an optional action plus a required isError flag, message
         * and title.
         */
        private object StatusMessage :
            Adapter<EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.StatusMessage> {
          /**
           * action 0, isError 1, message 2, title 3.
           */
          public val RESPONSE_NAMES: List<String> = listOf("action", "isError", "message", "title")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.StatusMessage {
            var action: String? = null
            var isError: Boolean? = null
            var message: String? = null
            var title: String? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> action = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // isError goes through BooleanAdapter with no nullable(), so the flag must be
                // present and non-null; nothing defaults it to false.
                1 -> isError = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // isError, message and title are asserted; only action may end up null.
            return EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.StatusMessage(
              action = action,
              isError = isError!!,
              message = message!!,
              title = title!!
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.StatusMessage,
          ) {
            writer.name("action")
            // An absent action is written as JSON null, so every status message carries all four
            // keys.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.action)

            writer.name("isError")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isError)

            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, value.message)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
          }
        }

        /**
         * Same four fields and checks as OtherDevice's Source, but it builds the
         * CloudDeviceTaskDeviceDevice model types, so each device type keeps its own copy.
         */
        private object Source :
            Adapter<EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.Source> {
          /**
           * name 0, identifier 1, icon 2, graph 3, in the same order as the other Source adapters.
           */
          public val RESPONSE_NAMES: List<String> = listOf("name", "identifier", "icon", "graph")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.Source {
            var name: String? = null
            var identifier: String? = null
            var icon: Icon? = null
            var graph:
                EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.Source.Graph? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                // No nullable() on icon; a missing icon fails at icon!! below.
                2 -> icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                // graph may be null or missing; only when present does Graph read identifier and
                // subgraphs.
                3 -> graph = Graph.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.Source(
              name = name,
              identifier = identifier!!,
              icon = icon!!,
              graph = graph
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.Source,
          ) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

            writer.name("icon")
            Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)

            writer.name("graph")
            Graph.obj().nullable().toJson(writer, customScalarAdapters, value.graph)
          }

          /**
           * Requires identifier and a subgraphs array, which may be empty.
           */
          private object Graph :
              Adapter<EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.Source.Graph>
              {
            public val RESPONSE_NAMES: List<String> = listOf("identifier", "subgraphs")

            public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.Source.Graph {
              var identifier: String? = null
              var subgraphs: List<EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.Source.Graph.Subgraph>?
                  = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                  // list() without nullable(): the array must be present and non-null, and each
                  // element is an object read by Subgraph.
                  1 -> subgraphs = Subgraph.obj().list().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.Source.Graph(
                identifier = identifier!!,
                subgraphs = subgraphs!!
              )
            }

            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.Source.Graph,
            ) {
              writer.name("identifier")
              StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

              writer.name("subgraphs")
              Subgraph.obj().list().toJson(writer, customScalarAdapters, value.subgraphs)
            }

            /**
             * Keeps only the identifier of each subgraph; an element without one fails at
             * identifier!!.
             */
            private object Subgraph :
                Adapter<EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.Source.Graph.Subgraph>
                {
              public val RESPONSE_NAMES: List<String> = listOf("identifier")

              public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.Source.Graph.Subgraph {
                var identifier: String? = null

                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.Source.Graph.Subgraph(
                  identifier = identifier!!
                )
              }

              public override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.Source.Graph.Subgraph,
              ) {
                writer.name("identifier")
                StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
              }
            }
          }
        }

        /**
         * One entry of tasks: a required identifier, TaskType value, title and subtitle, none of
         * them nullable.
         */
        private object Task :
            Adapter<EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.Task> {
          /**
           * identifier 0, type 1, title 2, subtitle 3.
           */
          public val RESPONSE_NAMES: List<String> = listOf("identifier", "type", "title", "subtitle")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.Task {
            var identifier: String? = null
            var type: TaskType? = null
            var title: String? = null
            var subtitle: String? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                // type is read by the TaskType enum adapter without nullable(); a task with no
                // type key fails at type!! below.
                1 -> type = TaskType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // title and subtitle use StringAdapter rather than NullableStringAdapter, so a
                // task without either fails instead of producing a null.
                3 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.Task(
              identifier = identifier!!,
              type = type!!,
              title = title!!,
              subtitle = subtitle!!
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: EnergySocketSettingsQuery.Data.Home.CloudDeviceTaskDeviceDevice.Task,
          ) {
            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

            writer.name("type")
            // Written by the same enum adapter used for reading, so the value round-trips through
            // one conversion.
            TaskType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("subtitle")
            StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
          }
        }
      }

      /**
       * Reader and writer for devices whose typename is InverterDevice or IntegrationDevice:
       * OtherDevice's shared fields plus a required tasks array.
       */
      public object OtherTaskDeviceDevice {
        /**
         * Five names indexed 0 to 4; tasks is 4, one past sources at 3.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "identifier", "name",
            "sources", "tasks")

        public fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String,
        ): EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice {
          // Seeded with the typename Device read, so __typename!! holds even when the loop never
          // sees that key.
          var __typename: String? = typename
          var _identifier: String? = null
          var _name: String? = null
          var _sources: List<EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice.Source>? = null
          var _tasks: List<EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice.Task>? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> _sources = Source.obj().list().fromJson(reader, customScalarAdapters)
              // tasks has no nullable(), so these devices must also send the array; an empty one
              // gives an empty list.
              4 -> _tasks = Task.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Only name may be null; identifier, sources and tasks must all have been read by the
          // loop.
          return EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice(
            __typename =
            __typename!!,
            identifier = _identifier!!,
            name = _name,
            sources = _sources!!,
            tasks = _tasks!!
          )
        }

        /**
         * Writes __typename first, then the other four fields in list order. Reading the output
         * back dispatches to this type again when the typename is one of the two names Device maps
         * here.
         */
        public fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("sources")
          Source.obj().list().toJson(writer, customScalarAdapters, value.sources)

          writer.name("tasks")
          Task.obj().list().toJson(writer, customScalarAdapters, value.tasks)
        }

        /**
         * Same fields and checks as the other two Source adapters, building this device type's own
         * Source model.
         */
        private object Source : Adapter<EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice.Source>
            {
          public val RESPONSE_NAMES: List<String> = listOf("name", "identifier", "icon", "graph")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice.Source {
            var name: String? = null
            var identifier: String? = null
            var icon: Icon? = null
            var graph:
                EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice.Source.Graph? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                // graph is optional; a JSON null skips the Graph reader entirely.
                3 -> graph = Graph.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice.Source(
              name = name,
              identifier = identifier!!,
              icon = icon!!,
              graph = graph
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice.Source,
          ) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

            writer.name("icon")
            Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)

            writer.name("graph")
            Graph.obj().nullable().toJson(writer, customScalarAdapters, value.graph)
          }

          /**
           * identifier and subgraphs are both required; subgraphs may be an empty array.
           */
          private object Graph : Adapter<EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice.Source.Graph>
              {
            public val RESPONSE_NAMES: List<String> = listOf("identifier", "subgraphs")

            public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice.Source.Graph {
              var identifier: String? = null
              var subgraphs: List<EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice.Source.Graph.Subgraph>?
                  = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> subgraphs = Subgraph.obj().list().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // A graph without identifier or subgraphs fails here at the matching !!.
              return EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice.Source.Graph(
                identifier = identifier!!,
                subgraphs = subgraphs!!
              )
            }

            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice.Source.Graph,
            ) {
              writer.name("identifier")
              StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

              writer.name("subgraphs")
              Subgraph.obj().list().toJson(writer, customScalarAdapters, value.subgraphs)
            }

            /**
             * Keeps only the identifier of each subgraph.
             */
            private object Subgraph :
                Adapter<EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice.Source.Graph.Subgraph>
                {
              public val RESPONSE_NAMES: List<String> = listOf("identifier")

              public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice.Source.Graph.Subgraph {
                var identifier: String? = null

                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice.Source.Graph.Subgraph(
                  identifier = identifier!!
                )
              }

              public override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice.Source.Graph.Subgraph,
              ) {
                writer.name("identifier")
                StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
              }
            }
          }
        }

        /**
         * Same four required fields as the cloud device's Task, building this device type's own
         * Task model.
         */
        private object Task : Adapter<EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice.Task>
            {
          public val RESPONSE_NAMES: List<String> = listOf("identifier", "type", "title", "subtitle")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice.Task {
            var identifier: String? = null
            var type: TaskType? = null
            var title: String? = null
            var subtitle: String? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                // Read by the TaskType enum adapter with no nullable() wrapper, so a missing type
                // fails at type!! below.
                1 -> type = TaskType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // All four fields are asserted; a task missing any of them stops the whole read with a
            // NullPointerException.
            return EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice.Task(
              identifier = identifier!!,
              type = type!!,
              title = title!!,
              subtitle = subtitle!!
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: EnergySocketSettingsQuery.Data.Home.OtherTaskDeviceDevice.Task,
          ) {
            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

            writer.name("type")
            TaskType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("subtitle")
            StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
          }
        }
      }
    }
  }
}
