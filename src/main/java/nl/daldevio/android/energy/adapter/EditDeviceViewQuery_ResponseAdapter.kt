/*
 * Converts the EditDeviceViewQuery response between JSON and its Kotlin model tree, with one
 * nested adapter object for each selection level. Reading starts at Data, which reads home. Home
 * reads country and a device. Device reads __typename first and hands the rest of the object to
 * CloudDeviceDevice or OtherDevice, and each of those descends into its sources, graphs and
 * subgraphs. CloudDeviceDevice also reads status messages and the controlling unit with its
 * emsDetails. Every reader loops over selectName with its level's RESPONSE_NAMES, and every writer
 * emits keys in that list's order, while the obj(), list() and nullable() wrappers add object,
 * array and null handling around nested adapters.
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
import nl.daldevio.android.energy.EditDeviceViewQuery
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.EmsBatteryGroupMode
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.adapter.DeviceOnlineState_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.EmsBatteryGroupMode_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter

/**
 * Holds no mutable state: each nested object keeps only a constant RESPONSE_NAMES list, so the
 * same singletons serve every read and write.
 */
object EditDeviceViewQuery_ResponseAdapter {
  object Data : Adapter<EditDeviceViewQuery.Data> {
    /**
     * A key's position in this list is the branch number that fromJson matches, so "home" is
     * handled by branch 0.
     */
    val RESPONSE_NAMES = listOf(
      "home",
    )

    /**
     * Reads the fields of an object that is already open. The caller or an obj() wrapper begins
     * and ends it. A response without "home" still builds Data, with home left null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditDeviceViewQuery.Data {
      var home: EditDeviceViewQuery.Data.Home? = null
      while (true) {
        // selectName gives the position in RESPONSE_NAMES of the next key. Any result that is not
        // a listed position falls to the else branch, and that is the only way the loop ends.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() brackets Home's reader with the start and end of the JSON object, and nullable()
          // turns a JSON null into a Kotlin null without entering Home.
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EditDeviceViewQuery.Data(
        home = home
      )
    }

    /**
     * Writes only the key and its value, because the enclosing object is opened and closed by
     * whatever wraps this adapter. This matches fromJson's expectation of an already opened
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EditDeviceViewQuery.Data,
    ) {
      writer.name("home")
      // nullable() writes a null home as JSON null, so the "home" key is present in every output.
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    private object Home : Adapter<EditDeviceViewQuery.Data.Home> {
      /**
       * "country" maps to branch 0 and "device" to branch 1. Reordering this list without
       * reordering the branches would send values into the wrong variables.
       */
      val RESPONSE_NAMES = listOf(
        "country",
        "device",
      )

      /**
       * country is required: it is read with the non-null StringAdapter and asserted with !! at
       * construction, so a Home object without that key throws a NullPointerException. device may
       * be missing or null.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          EditDeviceViewQuery.Data.Home {
        var country: String? = null
        var device: EditDeviceViewQuery.Data.Home.Device? = null
        // If a key appears twice in one object, the later value replaces the earlier one, since
        // each branch only assigns.
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> country = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> device = Device.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return EditDeviceViewQuery.Data.Home(
          country = country!!,
          device = device
        )
      }

      /**
       * Keys are written in RESPONSE_NAMES order, country then device, so the output reads back
       * through fromJson into the same field values.
       */
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EditDeviceViewQuery.Data.Home,
      ) {
        writer.name("country")
        StringAdapter.toJson(writer, customScalarAdapters, value.country)
        writer.name("device")
        Device.obj().nullable().toJson(writer, customScalarAdapters, value.device)
      }

      /**
       * Polymorphic adapter for the device field. On read it picks a concrete shape from
       * __typename; on write it picks a writer from the value's runtime class.
       */
      private object Device : Adapter<EditDeviceViewQuery.Data.Home.Device> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            EditDeviceViewQuery.Data.Home.Device {
          // The concrete device shape is chosen by its __typename
          val __typename = reader.readTypename()
          // Only the exact string "CloudDevice" selects the cloud shape. Every other typename,
          // unknown ones included, goes to OtherDevice, which keeps just __typename, identifier,
          // name and sources.
          return when(__typename) {
            "CloudDevice" -> CloudDeviceDevice.fromJson(reader, customScalarAdapters, __typename)
            else -> OtherDevice.fromJson(reader, customScalarAdapters, __typename)
          }
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: EditDeviceViewQuery.Data.Home.Device,
        ) {
          // A Device value that is neither of the two shapes reaches the else branch and throws
          // NoWhenBranchMatchedException, before any key of it is written.
          when (value) {
            is EditDeviceViewQuery.Data.Home.CloudDeviceDevice -> CloudDeviceDevice.toJson(writer, customScalarAdapters, value)
            is EditDeviceViewQuery.Data.Home.OtherDevice -> OtherDevice.toJson(writer, customScalarAdapters, value)
            else -> throw NoWhenBranchMatchedException()
          }
        }
      }

      /**
       * A plain object rather than an Adapter, because its fromJson needs the typename that Device
       * has already read. It is reached only through Device's dispatch in both directions.
       */
      object CloudDeviceDevice {
        /**
         * Positions 0 to 11 are the branch numbers in fromJson, for example "sources" at 11.
         * Adding a key means appending a name here and a matching branch below, or shifting both
         * together.
         */
        val RESPONSE_NAMES = listOf(
          "__typename",
          "identifier",
          "name",
          "type",
          "wifiSSID",
          "wifiStrength",
          "onlineState",
          "model",
          "version",
          "statusMessages",
          "controlledBy",
          "sources",
        )
        /**
         * Starts from the typename passed in by Device and fills the remaining fields as their
         * keys arrive, in whatever order the object lists them.
         */
        fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          __typename: String,
        ): EditDeviceViewQuery.Data.Home.CloudDeviceDevice {
          // Seeded with the passed typename so the model can be built even if the loop never meets
          // that key. A "__typename" key inside the object replaces it through branch 0.
          var __typename1 = __typename
          var identifier: String? = null
          var name: String? = null
          var type: String? = null
          var wifiSSID: String? = null
          var wifiStrength: Int? = null
          var onlineState: DeviceOnlineState? = null
          var model: String? = null
          var version: String? = null
          var statusMessages: List<EditDeviceViewQuery.Data.Home.CloudDeviceDevice.StatusMessage>? = null
          var controlledBy: EditDeviceViewQuery.Data.Home.CloudDeviceDevice.ControlledBy? = null
          var sources: List<EditDeviceViewQuery.Data.Home.CloudDeviceDevice.Source>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename1 = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              // name, wifiSSID, model and version use NullableStringAdapter, so a missing key and
              // a JSON null both leave them null.
              2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
              4 -> wifiSSID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              5 -> wifiStrength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
              // onlineState goes through the enum's response adapter wrapped in nullable(), so
              // JSON null gives null without reaching that adapter.
              6 -> onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              7 -> model = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              8 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // statusMessages may be null as a whole, but the elements have no nullable()
              // wrapper, so each element of the array is decoded as an object by StatusMessage.
              9 -> statusMessages = StatusMessage.obj().list().nullable().fromJson(reader,
                  customScalarAdapters)
              // controlledBy is optional, but once present its own identifier is required by
              // ControlledBy.
              10 -> controlledBy = ControlledBy.obj().nullable().fromJson(reader,
                  customScalarAdapters)
              // sources has no nullable() wrapper, and a missing key fails at the !! below, so
              // every cloud device needs a sources array, though it may be empty.
              11 -> sources = Source.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The required fields are __typename, identifier, type and sources, and the rest stay
          // null when absent. Example: an object with only identifier "a", type "t" and sources []
          // yields a device with empty sources and every optional field null.
          return EditDeviceViewQuery.Data.Home.CloudDeviceDevice(
            __typename = __typename1!!,
            identifier = identifier!!,
            name = name,
            type = type!!,
            wifiSSID = wifiSSID,
            wifiStrength = wifiStrength,
            onlineState = onlineState,
            model = model,
            version = version,
            statusMessages = statusMessages,
            controlledBy = controlledBy,
            sources = sources!!
          )
        }

        /**
         * Mirrors fromJson key for key, starting with __typename, so a written device can be
         * dispatched again by Device when read back.
         */
        fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: EditDeviceViewQuery.Data.Home.CloudDeviceDevice,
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
          // The list wrapper writes an array and nullable() writes JSON null when
          // value.statusMessages is null, keeping the read rules symmetric.
          StatusMessage.obj().list().nullable().toJson(writer, customScalarAdapters,
              value.statusMessages)
          writer.name("controlledBy")
          ControlledBy.obj().nullable().toJson(writer, customScalarAdapters, value.controlledBy)
          writer.name("sources")
          // Written as an array even when empty, since value.sources is never null in the model.
          Source.obj().list().toJson(writer, customScalarAdapters, value.sources)
        }

        /**
         * Reads the object that controls this device. Only its identifier is required, while name,
         * onlineState and emsDetails may be missing or null.
         */
        private object ControlledBy :
            Adapter<EditDeviceViewQuery.Data.Home.CloudDeviceDevice.ControlledBy> {
          val RESPONSE_NAMES = listOf(
            "name",
            "identifier",
            "onlineState",
            "emsDetails",
          )

          /**
           * emsDetails is optional at this level, but once present, every field inside it is
           * required, as enforced by EmsDetails.
           */
          override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
          ): EditDeviceViewQuery.Data.Home.CloudDeviceDevice.ControlledBy {
            var name: String? = null
            var identifier: String? = null
            var onlineState: DeviceOnlineState? = null
            var emsDetails: EditDeviceViewQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails? =
                null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // identifier is the only field read with a non-null adapter here and asserted with
                // !! at construction.
                1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader,
                    customScalarAdapters)
                3 -> emsDetails = EmsDetails.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return EditDeviceViewQuery.Data.Home.CloudDeviceDevice.ControlledBy(
              name = name,
              identifier = identifier!!,
              onlineState = onlineState,
              emsDetails = emsDetails
            )
          }

          /**
           * Writes the four keys in RESPONSE_NAMES order, and nullable() writes JSON null for each
           * absent optional field.
           */
          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EditDeviceViewQuery.Data.Home.CloudDeviceDevice.ControlledBy,
          ) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
            writer.name("onlineState")
            DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                value.onlineState)
            writer.name("emsDetails")
            EmsDetails.obj().nullable().toJson(writer, customScalarAdapters, value.emsDetails)
          }

          /**
           * Decodes the emsDetails object, in which none of the four fields is optional.
           */
          private object EmsDetails :
              Adapter<EditDeviceViewQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails> {
            val RESPONSE_NAMES = listOf(
              "isSafetyRestricted",
              "maxCharge",
              "maxDischarge",
              "batteryGroupMode",
            )

            /**
             * A key missing from the emsDetails object triggers a !! failure when the model is
             * built, so the whole response read fails even if every other level was valid.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                EditDeviceViewQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails {
              var isSafetyRestricted: Boolean? = null
              var maxCharge:
                  EditDeviceViewQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails.MaxCharge? =
                  null
              var maxDischarge:
                  EditDeviceViewQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails.MaxDischarge?
                  = null
              var batteryGroupMode: EmsBatteryGroupMode? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  // isSafetyRestricted uses the non-null BooleanAdapter, so it must be present.
                  0 -> isSafetyRestricted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                  // maxCharge and maxDischarge use obj() without nullable(), so each must be a
                  // JSON object and not null.
                  1 -> maxCharge = MaxCharge.obj().fromJson(reader, customScalarAdapters)
                  2 -> maxDischarge = MaxDischarge.obj().fromJson(reader, customScalarAdapters)
                  // batteryGroupMode is decoded by the enum's own response adapter, and any
                  // handling of unexpected strings happens there.
                  3 -> batteryGroupMode = EmsBatteryGroupMode_ResponseAdapter.fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              return EditDeviceViewQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails(
                isSafetyRestricted = isSafetyRestricted!!,
                maxCharge = maxCharge!!,
                maxDischarge = maxDischarge!!,
                batteryGroupMode = batteryGroupMode!!
              )
            }

            /**
             * Writes the fields in read order, and obj() wraps maxCharge and maxDischarge in their
             * own JSON objects.
             */
            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: EditDeviceViewQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails,
            ) {
              writer.name("isSafetyRestricted")
              BooleanAdapter.toJson(writer, customScalarAdapters, value.isSafetyRestricted)
              writer.name("maxCharge")
              MaxCharge.obj().toJson(writer, customScalarAdapters, value.maxCharge)
              writer.name("maxDischarge")
              MaxDischarge.obj().toJson(writer, customScalarAdapters, value.maxDischarge)
              writer.name("batteryGroupMode")
              EmsBatteryGroupMode_ResponseAdapter.toJson(writer, customScalarAdapters,
                  value.batteryGroupMode)
            }

            /**
             * Holds only a required displayString. MaxCharge and MaxDischarge read the same key
             * but build different model types, so each needs its own adapter.
             */
            private object MaxCharge :
                Adapter<EditDeviceViewQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails.MaxCharge> {
              val RESPONSE_NAMES = listOf(
                "displayString",
              )

              /**
               * If "displayString" never appears, the loop simply ends and the !! below throws.
               */
              override fun fromJson(reader: JsonReader,
                  customScalarAdapters: CustomScalarAdapters):
                  EditDeviceViewQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails.MaxCharge {
                var displayString: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> displayString = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return EditDeviceViewQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails.MaxCharge(
                  displayString = displayString!!
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value:
                    EditDeviceViewQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails.MaxCharge,
              ) {
                writer.name("displayString")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayString)
              }
            }

            /**
             * Same single-key rule as MaxCharge, building the MaxDischarge model instead.
             */
            private object MaxDischarge :
                Adapter<EditDeviceViewQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails.MaxDischarge> {
              val RESPONSE_NAMES = listOf(
                "displayString",
              )

              override fun fromJson(reader: JsonReader,
                  customScalarAdapters: CustomScalarAdapters):
                  EditDeviceViewQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails.MaxDischarge {
                var displayString: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> displayString = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return EditDeviceViewQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails.MaxDischarge(
                  displayString = displayString!!
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value:
                    EditDeviceViewQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails.MaxDischarge,
              ) {
                writer.name("displayString")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayString)
              }
            }
          }
        }

        /**
         * Decodes one element of a cloud device's sources array. identifier and icon are required,
         * while name and graph are optional.
         */
        private object Source : Adapter<EditDeviceViewQuery.Data.Home.CloudDeviceDevice.Source> {
          val RESPONSE_NAMES = listOf(
            "name",
            "identifier",
            "icon",
            "graph",
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              EditDeviceViewQuery.Data.Home.CloudDeviceDevice.Source {
            var name: String? = null
            var identifier: String? = null
            var icon: Icon? = null
            var graph: EditDeviceViewQuery.Data.Home.CloudDeviceDevice.Source.Graph? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                // icon is read without nullable() and then asserted with !!, so a source without
                // an icon key cannot be built.
                2 -> icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                // graph is wrapped in nullable(), so a source may carry no graph at all.
                3 -> graph = Graph.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return EditDeviceViewQuery.Data.Home.CloudDeviceDevice.Source(
              name = name,
              identifier = identifier!!,
              icon = icon!!,
              graph = graph
            )
          }

          /**
           * Writes name, identifier, icon and graph in read order, with JSON null for an absent
           * name or graph.
           */
          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EditDeviceViewQuery.Data.Home.CloudDeviceDevice.Source,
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
           * Optional graph of a source. When the graph is present, its identifier and subgraphs
           * array are both required, though the array may be empty.
           */
          private object Graph :
              Adapter<EditDeviceViewQuery.Data.Home.CloudDeviceDevice.Source.Graph> {
            val RESPONSE_NAMES = listOf(
              "identifier",
              "subgraphs",
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                EditDeviceViewQuery.Data.Home.CloudDeviceDevice.Source.Graph {
              var identifier: String? = null
              var subgraphs:
                  List<EditDeviceViewQuery.Data.Home.CloudDeviceDevice.Source.Graph.Subgraph>? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                  // Elements have no nullable() wrapper, so each entry of subgraphs is decoded as
                  // an object by Subgraph.
                  1 -> subgraphs = Subgraph.obj().list().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return EditDeviceViewQuery.Data.Home.CloudDeviceDevice.Source.Graph(
                identifier = identifier!!,
                subgraphs = subgraphs!!
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: EditDeviceViewQuery.Data.Home.CloudDeviceDevice.Source.Graph,
            ) {
              writer.name("identifier")
              StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
              writer.name("subgraphs")
              Subgraph.obj().list().toJson(writer, customScalarAdapters, value.subgraphs)
            }

            /**
             * Each subgraph carries only an identifier, and a missing one fails at the !! when the
             * model is built.
             */
            private object Subgraph :
                Adapter<EditDeviceViewQuery.Data.Home.CloudDeviceDevice.Source.Graph.Subgraph> {
              val RESPONSE_NAMES = listOf(
                "identifier",
              )

              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  EditDeviceViewQuery.Data.Home.CloudDeviceDevice.Source.Graph.Subgraph {
                var identifier: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return EditDeviceViewQuery.Data.Home.CloudDeviceDevice.Source.Graph.Subgraph(
                  identifier = identifier!!
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: EditDeviceViewQuery.Data.Home.CloudDeviceDevice.Source.Graph.Subgraph,
              ) {
                writer.name("identifier")
                StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
              }
            }
          }
        }

        /**
         * Decodes one status message. action may be missing or null, while isError, message and
         * title are all required.
         */
        private object StatusMessage :
            Adapter<EditDeviceViewQuery.Data.Home.CloudDeviceDevice.StatusMessage> {
          val RESPONSE_NAMES = listOf(
            "action",
            "isError",
            "message",
            "title",
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              EditDeviceViewQuery.Data.Home.CloudDeviceDevice.StatusMessage {
            var action: String? = null
            var isError: Boolean? = null
            var message: String? = null
            var title: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> action = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isError = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Example: an element with isError true, message "m" and title "t" but no action
            // yields a StatusMessage with action null.
            return EditDeviceViewQuery.Data.Home.CloudDeviceDevice.StatusMessage(
              action = action,
              isError = isError!!,
              message = message!!,
              title = title!!
            )
          }

          /**
           * Writes action even when null, so every status message in the output has all four keys.
           */
          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EditDeviceViewQuery.Data.Home.CloudDeviceDevice.StatusMessage,
          ) {
            writer.name("action")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.action)
            writer.name("isError")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isError)
            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
          }
        }
      }

      /**
       * Fallback shape for every typename other than "CloudDevice". It lists only four keys, so
       * cloud-only keys such as "model" never reach a branch here.
       */
      object OtherDevice {
        val RESPONSE_NAMES = listOf(
          "__typename",
          "identifier",
          "name",
          "sources",
        )
        fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          __typename: String,
        ): EditDeviceViewQuery.Data.Home.OtherDevice {
          // Same seeding as in CloudDeviceDevice: the typename from Device is kept unless the
          // object repeats the key.
          var __typename1 = __typename
          var identifier: String? = null
          var name: String? = null
          var sources: List<EditDeviceViewQuery.Data.Home.OtherDevice.Source>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename1 = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> sources = Source.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Example: typename "X" with identifier "b" and sources [] builds OtherDevice with
          // __typename "X", identifier "b", name null and empty sources.
          return EditDeviceViewQuery.Data.Home.OtherDevice(
            __typename = __typename1!!,
            identifier = identifier!!,
            name = name,
            sources = sources!!
          )
        }

        /**
         * Writes the four keys in RESPONSE_NAMES order, with __typename first.
         */
        fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: EditDeviceViewQuery.Data.Home.OtherDevice,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("sources")
          Source.obj().list().toJson(writer, customScalarAdapters, value.sources)
        }

        /**
         * Uses the same keys and rules as the cloud device's Source but builds OtherDevice.Source
         * models, so the two typed adapters cannot be one object.
         */
        private object Source : Adapter<EditDeviceViewQuery.Data.Home.OtherDevice.Source> {
          val RESPONSE_NAMES = listOf(
            "name",
            "identifier",
            "icon",
            "graph",
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              EditDeviceViewQuery.Data.Home.OtherDevice.Source {
            var name: String? = null
            var identifier: String? = null
            var icon: Icon? = null
            var graph: EditDeviceViewQuery.Data.Home.OtherDevice.Source.Graph? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                // As in the cloud variant, graph may be null, while identifier and icon are
                // asserted with !! below.
                3 -> graph = Graph.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return EditDeviceViewQuery.Data.Home.OtherDevice.Source(
              name = name,
              identifier = identifier!!,
              icon = icon!!,
              graph = graph
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EditDeviceViewQuery.Data.Home.OtherDevice.Source,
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
           * Mirrors the cloud device's Graph: when present, identifier and the subgraphs array are
           * required.
           */
          private object Graph : Adapter<EditDeviceViewQuery.Data.Home.OtherDevice.Source.Graph> {
            val RESPONSE_NAMES = listOf(
              "identifier",
              "subgraphs",
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                EditDeviceViewQuery.Data.Home.OtherDevice.Source.Graph {
              var identifier: String? = null
              var subgraphs: List<EditDeviceViewQuery.Data.Home.OtherDevice.Source.Graph.Subgraph>? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> subgraphs = Subgraph.obj().list().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return EditDeviceViewQuery.Data.Home.OtherDevice.Source.Graph(
                identifier = identifier!!,
                subgraphs = subgraphs!!
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: EditDeviceViewQuery.Data.Home.OtherDevice.Source.Graph,
            ) {
              writer.name("identifier")
              StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
              writer.name("subgraphs")
              Subgraph.obj().list().toJson(writer, customScalarAdapters, value.subgraphs)
            }

            /**
             * Holds a required identifier, like the cloud variant's Subgraph, but builds the
             * OtherDevice model type.
             */
            private object Subgraph : Adapter<EditDeviceViewQuery.Data.Home.OtherDevice.Source.Graph.Subgraph> {
              val RESPONSE_NAMES = listOf(
                "identifier",
              )

              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  EditDeviceViewQuery.Data.Home.OtherDevice.Source.Graph.Subgraph {
                var identifier: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return EditDeviceViewQuery.Data.Home.OtherDevice.Source.Graph.Subgraph(
                  identifier = identifier!!
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: EditDeviceViewQuery.Data.Home.OtherDevice.Source.Graph.Subgraph,
              ) {
                writer.name("identifier")
                // The last value in this object, which its obj() wrapper closes.
                StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
              }
            }
          }
        }
      }
    }
  }
}
