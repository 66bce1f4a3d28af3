/*
 * Converts the JSON response of GraphSettingsQuery into nested Kotlin model objects and writes
 * those objects back to JSON. Each nested adapter object handles one level of the response tree:
 * Data, Home, Graph, then Source, Subgraph and UsedDevice. Each one reads its fields by looping
 * over selectName against its RESPONSE_NAMES list, holds every value in a nullable local, and
 * builds the model once the loop ends. Outer adapters call inner ones through obj(), nullable()
 * and list() wrappers, so the wrapper handles braces, JSON nulls and arrays rather than the inner
 * adapter. Used devices come in several variants: their typename is read first and decides which
 * of three variant readers builds the object.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.GraphSettingsQuery
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.SolarInverterPlatform
import nl.daldevio.android.energy.type.adapter.DeviceOnlineState_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.SolarInverterPlatform_ResponseAdapter

/**
 * Only Data is a public Adapter here; Home, Graph and the deeper adapters are private and are
 * reached through it.
 */
object GraphSettingsQuery_ResponseAdapter {
  /**
   * fromJson reads field names at once and never calls beginObject, so the caller must already be
   * inside the JSON object, as the obj() wrappers arrange for the inner adapters.
   */
  object Data : Adapter<GraphSettingsQuery.Data> {
    /**
     * A name's position in this list is the case number used in fromJson, so reordering entries
     * without changing the when branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES = listOf("home")

    /**
     * If "home" is absent, _home stays null and Data is built with home = null rather than
     * failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphSettingsQuery.Data {
      var _home: GraphSettingsQuery.Data.Home? = null

      // selectName gives the position of the next listed field, and any result without a matching
      // case exits the loop; Apollo's readers return -1 at the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the braces around Home.fromJson, and nullable() checks for JSON
          // null first, so {"home": null} yields null without calling Home.
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GraphSettingsQuery.Data(
        home = _home
      )
    }

    /**
     * Writes only the field name and value, and the surrounding braces come from the caller, which
     * matches how fromJson expects to be entered.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphSettingsQuery.Data) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * Reads the home object, where country is required and graph is optional.
     */
    private object Home : Adapter<GraphSettingsQuery.Data.Home> {
      val RESPONSE_NAMES = listOf("country", "graph")

      /**
       * Example: {"country":"NL","graph":null} makes selectName return 0 and then 1. _country
       * becomes "NL", nullable() leaves _graph null, the loop ends, and Home(country="NL",
       * graph=null) is returned.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphSettingsQuery.Data.Home {
        var _country: String? = null
        var _graph: GraphSettingsQuery.Data.Home.Graph? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _country = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _graph = Graph.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // country uses !!, so a response without "country" throws a NullPointerException here
        // instead of producing a partial Home.
        return GraphSettingsQuery.Data.Home(
          country = _country!!,
          graph = _graph
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphSettingsQuery.Data.Home) {
        writer.name("country")
        StringAdapter.toJson(writer, customScalarAdapters, value.country)

        writer.name("graph")
        Graph.obj().nullable().toJson(writer, customScalarAdapters, value.graph)
      }

      /**
       * Reads the graph's settings: its identity, type, icon and enabled flag, its data source,
       * the devices it uses and its subgraphs.
       */
      private object Graph : Adapter<GraphSettingsQuery.Data.Home.Graph> {
        /**
         * These nine names map to cases 0 through 8 below, and __typename is requested and stored
         * like any other string.
         */
        val RESPONSE_NAMES = listOf("__typename", "identifier", "name", "type", "isEnabled", "icon", "source", "usedDevices", "subgraphs")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphSettingsQuery.Data.Home.Graph {
          var __typename: String? = null
          var _identifier: String? = null
          var _name: String? = null
          var _type: GraphType? = null
          var _isEnabled: Boolean? = null
          var _icon: Icon? = null
          var _source: GraphSettingsQuery.Data.Home.Graph.Source? = null
          var _usedDevices: List<GraphSettingsQuery.Data.Home.Graph.UsedDevice>? = null
          var _subgraphs: List<GraphSettingsQuery.Data.Home.Graph.Subgraph>? = null

          // Fields may arrive in any order because each one is matched by name, and a repeated
          // name overwrites the earlier value.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              // name is the only nullable field of Graph: NullableStringAdapter accepts JSON null,
              // while the StringAdapter fields expect a string.
              2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> _type = GraphType_ResponseAdapter.fromJson(reader, customScalarAdapters)
              4 -> _isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
              5 -> _icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
              // source is wrapped in obj() but not nullable(), so its value must be an object, and
              // a JSON null is not read as null.
              6 -> _source = Source.obj().fromJson(reader, customScalarAdapters)
              // list() reads a JSON array and applies the obj() adapter to each element, so every
              // entry must be an object; an empty array gives an empty list.
              7 -> _usedDevices = UsedDevice.obj().list().fromJson(reader, customScalarAdapters)
              8 -> _subgraphs = Subgraph.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Every field except name is checked with !!, so a missing required field throws here,
          // after the whole object has been read.
          return GraphSettingsQuery.Data.Home.Graph(
            __typename = __typename!!,
            identifier = _identifier!!,
            name = _name,
            type = _type!!,
            isEnabled = _isEnabled!!,
            icon = _icon!!,
            source = _source!!,
            usedDevices = _usedDevices!!,
            subgraphs = _subgraphs!!
          )
        }

        /**
         * Writes fields in the same order as RESPONSE_NAMES, so a value read and then written back
         * keeps its field order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphSettingsQuery.Data.Home.Graph) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("type")
          GraphType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

          writer.name("isEnabled")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)

          writer.name("icon")
          Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)

          writer.name("source")
          Source.obj().toJson(writer, customScalarAdapters, value.source)

          writer.name("usedDevices")
          UsedDevice.obj().list().toJson(writer, customScalarAdapters, value.usedDevices)

          writer.name("subgraphs")
          Subgraph.obj().list().toJson(writer, customScalarAdapters, value.subgraphs)
        }

        /**
         * Reads the graph's data source: an identifier and two capability flags, all three
         * required.
         */
        private object Source : Adapter<GraphSettingsQuery.Data.Home.Graph.Source> {
          val RESPONSE_NAMES = listOf("identifier", "supportsThreePhases", "supportsDataExport")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphSettingsQuery.Data.Home.Graph.Source {
            var _identifier: String? = null
            var _supportsThreePhases: Boolean? = null
            var _supportsDataExport: Boolean? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _supportsThreePhases = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> _supportsDataExport = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // If any of the three keys is missing, the matching !! throws.
            return GraphSettingsQuery.Data.Home.Graph.Source(
              identifier = _identifier!!,
              supportsThreePhases = _supportsThreePhases!!,
              supportsDataExport = _supportsDataExport!!
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphSettingsQuery.Data.Home.Graph.Source) {
            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

            writer.name("supportsThreePhases")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsThreePhases)

            writer.name("supportsDataExport")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsDataExport)
          }
        }

        /**
         * Reads one subgraph entry, which has the same __typename, identifier, name and type
         * fields as Graph but no nested objects.
         */
        private object Subgraph : Adapter<GraphSettingsQuery.Data.Home.Graph.Subgraph> {
          val RESPONSE_NAMES = listOf("__typename", "identifier", "name", "type")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphSettingsQuery.Data.Home.Graph.Subgraph {
            var __typename: String? = null
            var _identifier: String? = null
            var _name: String? = null
            var _type: GraphType? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _type = GraphType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Only name may be null here; a missing identifier, type or __typename throws.
            return GraphSettingsQuery.Data.Home.Graph.Subgraph(
              __typename = __typename!!,
              identifier = _identifier!!,
              name = _name,
              type = _type!!
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphSettingsQuery.Data.Home.Graph.Subgraph) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("type")
            GraphType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
          }
        }

        /**
         * Reads one device entry: a JSON object whose single "device" field holds the device
         * variant.
         */
        private object UsedDevice : Adapter<GraphSettingsQuery.Data.Home.Graph.UsedDevice> {
          val RESPONSE_NAMES = listOf("device")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphSettingsQuery.Data.Home.Graph.UsedDevice {
            var _device: GraphSettingsQuery.Data.Home.Graph.UsedDevice.Device? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // device is read through obj() without nullable(), so every used-device entry must
                // contain a device object.
                0 -> _device = Device.obj().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return GraphSettingsQuery.Data.Home.Graph.UsedDevice(
              device = _device!!
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphSettingsQuery.Data.Home.Graph.UsedDevice) {
            writer.name("device")
            Device.obj().toJson(writer, customScalarAdapters, value.device)
          }

          // Picks the concrete device adapter from the "__typename" field.
          private object Device : Adapter<GraphSettingsQuery.Data.Home.Graph.UsedDevice.Device> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphSettingsQuery.Data.Home.Graph.UsedDevice.Device {
              // readTypename takes the "__typename" value before the other fields are read, so the
              // variant can be chosen first.
              val __typename = reader.readTypename()
              // Example: "InverterDevice" goes to InverterDeviceDevice. Any unlisted value, such
              // as "MeterDevice", falls back to OtherDevice, which reads only the four fields that
              // all three variants share.
              return when (__typename) {
                "CloudDevice" -> CloudDeviceDevice.fromJson(reader, customScalarAdapters, __typename)
                "InverterDevice" -> InverterDeviceDevice.fromJson(reader, customScalarAdapters, __typename)
                else -> OtherDevice.fromJson(reader, customScalarAdapters, __typename)
              }
            }

            /**
             * The runtime class of value picks the writer, and each variant writer emits
             * __typename itself, so the written JSON can be dispatched again when it is read.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphSettingsQuery.Data.Home.Graph.UsedDevice.Device) {
              when (value) {
                is GraphSettingsQuery.Data.Home.Graph.UsedDevice.CloudDeviceDevice -> CloudDeviceDevice.toJson(writer, customScalarAdapters, value)
                is GraphSettingsQuery.Data.Home.Graph.UsedDevice.InverterDeviceDevice -> InverterDeviceDevice.toJson(writer, customScalarAdapters, value)
                is GraphSettingsQuery.Data.Home.Graph.UsedDevice.OtherDevice -> OtherDevice.toJson(writer, customScalarAdapters, value)
              }
            }
          }

          /**
           * Reads and writes devices whose typename is "CloudDevice"; besides the shared fields
           * they have a required type string and an optional model.
           */
          object CloudDeviceDevice {
            val RESPONSE_NAMES = listOf("__typename", "identifier", "name", "onlineState", "type", "model")

            /**
             * typename is the value Device has already read, and it seeds __typename.
             */
            fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): GraphSettingsQuery.Data.Home.Graph.UsedDevice.CloudDeviceDevice {
              // Seeding with typename lets __typename!! below succeed even when the loop does not
              // meet "__typename" again; if it does, the newly read value replaces the seed.
              var __typename: String? = typename
              var _identifier: String? = null
              var _name: String? = null
              var _onlineState: DeviceOnlineState? = null
              var _type: String? = null
              var _model: String? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                  2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  // onlineState is optional: nullable() turns JSON null into null before the enum
                  // adapter sees the value.
                  3 -> _onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                  4 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
                  5 -> _model = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // identifier and type are required, while name, onlineState and model may stay null.
              return GraphSettingsQuery.Data.Home.Graph.UsedDevice.CloudDeviceDevice(
                __typename = __typename!!,
                identifier = _identifier!!,
                name = _name,
                onlineState = _onlineState,
                type = _type!!,
                model = _model
              )
            }

            fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphSettingsQuery.Data.Home.Graph.UsedDevice.CloudDeviceDevice) {
              writer.name("__typename")
              StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

              writer.name("identifier")
              StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

              writer.name("name")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

              writer.name("onlineState")
              DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.onlineState)

              writer.name("type")
              StringAdapter.toJson(writer, customScalarAdapters, value.type)

              writer.name("model")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.model)
            }
          }

          /**
           * Reads and writes "InverterDevice" devices, which add a required platform enum and a
           * required subtitle string to the shared fields.
           */
          object InverterDeviceDevice {
            val RESPONSE_NAMES = listOf("__typename", "identifier", "name", "onlineState", "platform", "subtitle")

            fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): GraphSettingsQuery.Data.Home.Graph.UsedDevice.InverterDeviceDevice {
              var __typename: String? = typename
              var _identifier: String? = null
              var _name: String? = null
              var _onlineState: DeviceOnlineState? = null
              var _platform: SolarInverterPlatform? = null
              var _subtitle: String? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                  2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  3 -> _onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                  4 -> _platform = SolarInverterPlatform_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  // subtitle uses StringAdapter rather than the nullable variant, so the response
                  // must give it as a string.
                  5 -> _subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // platform and subtitle are both checked with !!, so an inverter device missing
              // either one throws here.
              return GraphSettingsQuery.Data.Home.Graph.UsedDevice.InverterDeviceDevice(
                __typename = __typename!!,
                identifier = _identifier!!,
                name = _name,
                onlineState = _onlineState,
                platform = _platform!!,
                subtitle = _subtitle!!
              )
            }

            fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphSettingsQuery.Data.Home.Graph.UsedDevice.InverterDeviceDevice) {
              writer.name("__typename")
              StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

              writer.name("identifier")
              StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

              writer.name("name")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

              writer.name("onlineState")
              DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.onlineState)

              writer.name("platform")
              SolarInverterPlatform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)

              writer.name("subtitle")
              StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
            }
          }

          /**
           * Fallback for every typename other than "CloudDevice" and "InverterDevice". It keeps
           * only the four shared fields, so any other fields in the response are not kept.
           */
          object OtherDevice {
            val RESPONSE_NAMES = listOf("__typename", "identifier", "name", "onlineState")

            /**
             * typename keeps the actual type name in the result, even though no specific variant
             * exists for it here.
             */
            fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): GraphSettingsQuery.Data.Home.Graph.UsedDevice.OtherDevice {
              var __typename: String? = typename
              var _identifier: String? = null
              var _name: String? = null
              var _onlineState: DeviceOnlineState? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                  2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  3 -> _onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // Only identifier and the seeded __typename are required, so this variant succeeds
              // with the least data of the three.
              return GraphSettingsQuery.Data.Home.Graph.UsedDevice.OtherDevice(
                __typename = __typename!!,
                identifier = _identifier!!,
                name = _name,
                onlineState = _onlineState
              )
            }

            /**
             * Writes back only the four shared fields, so fields dropped on read do not reappear
             * on write.
             */
            fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphSettingsQuery.Data.Home.Graph.UsedDevice.OtherDevice) {
              writer.name("__typename")
              StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

              writer.name("identifier")
              StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

              writer.name("name")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

              writer.name("onlineState")
              DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.onlineState)
            }
          }
        }
      }
    }
  }
}
