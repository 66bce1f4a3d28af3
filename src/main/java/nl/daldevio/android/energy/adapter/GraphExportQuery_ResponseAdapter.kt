/*
 * Converts the JSON response of GraphExportQuery into its nested Kotlin model and back, through
 * Apollo's Adapter interface. Each nested object handles one level of the response, from Data
 * through Home, Graph, Source and UsedDevice down to Device. On reading, each level loops over the
 * object's keys with selectName against its own RESPONSE_NAMES, keeps each value in a local that
 * starts as null, and builds the model once the keys run out. Child levels are reached by wrapping
 * the child adapter with obj(), list() or nullable(), and Device picks its concrete subtype from
 * __typename. Writing walks the same tree, emitting each field name and then delegating to the
 * matching adapter.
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
import nl.daldevio.android.energy.GraphExportQuery
import nl.daldevio.android.energy.io.graphql.adapters.DateAdapter
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter
import org.joda.time.DateTime

/**
 * Data is the entry point; every other adapter here is reached only by nesting under it.
 */
object GraphExportQuery_ResponseAdapter {
  object Data : Adapter<GraphExportQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphExportQuery.Data {
      var _home: GraphExportQuery.Data.Home? = null
      while (true) {
        // selectName gives the position of the next key within RESPONSE_NAMES, so the case numbers
        // below depend on that list's order; any result without a case ends the loop through else.
        when (reader.selectName(RESPONSE_NAMES)) {
          // home is optional: nullable() accepts a JSON null, and a missing key also leaves _home
          // null, so Data is built either way.
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GraphExportQuery.Data(
        _home
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphExportQuery.Data) {
      // The home key is written even when the value is null, so the output always contains it.
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * The index of each name here is the case number that fromJson matches on; reordering the list
     * without changing the cases would route values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "home"
    )

    /**
     * Home reads the home object: a timezone string, a start date and the list of graphs.
     */
    private object Home : Adapter<GraphExportQuery.Data.Home> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphExportQuery.Data.Home {
        var _timezone: String? = null
        var _navigationStartDate: DateTime? = null
        var _graphs: List<GraphExportQuery.Data.Home.Graph>? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _timezone = StringAdapter.fromJson(reader, customScalarAdapters)
            // navigationStartDate is a custom scalar that DateAdapter turns into a Joda DateTime;
            // a fresh DateAdapter is built for each read.
            1 -> _navigationStartDate = DateAdapter().fromJson(reader, customScalarAdapters)
            // obj() handles each element as a JSON object and list() reads the surrounding array,
            // giving one Graph per element.
            2 -> _graphs = Graph.obj().list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // All three fields are required: if a key never appeared, its local is still null and !!
        // throws NullPointerException. For example, a home object holding only timezone and graphs
        // fails on navigationStartDate.
        return GraphExportQuery.Data.Home(
          timezone = _timezone!!,
          navigationStartDate = _navigationStartDate!!,
          graphs = _graphs!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphExportQuery.Data.Home) {
        writer.name("timezone")
        StringAdapter.toJson(writer, customScalarAdapters, value.timezone)

        writer.name("navigationStartDate")
        // Writing uses DateAdapter too, so the date leaves in the same form it is read in.
        DateAdapter().toJson(writer, customScalarAdapters, value.navigationStartDate)

        writer.name("graphs")
        Graph.obj().list().toJson(writer, customScalarAdapters, value.graphs)
      }

      val RESPONSE_NAMES: List<String> = listOf(
        "timezone",
        "navigationStartDate",
        "graphs"
      )

      // Graph reads one entry of the graphs array, including its __typename and nested source.
      private object Graph : Adapter<GraphExportQuery.Data.Home.Graph> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphExportQuery.Data.Home.Graph {
          var __typename: String? = null
          var identifier: String? = null
          var name: String? = null
          var type: GraphType? = null
          var source: GraphExportQuery.Data.Home.Graph.Source? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              // name is the only optional field at this level: NullableStringAdapter accepts a
              // JSON null, and the value is passed on without !!.
              2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // type is decoded into the GraphType enum by its own generated adapter.
              3 -> type = GraphType_ResponseAdapter.fromJson(reader, customScalarAdapters)
              // Unlike home, source is wrapped without nullable(), and the constructor below
              // requires it.
              4 -> source = Source.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return GraphExportQuery.Data.Home.Graph(
            __typename = __typename!!,
            identifier = identifier!!,
            name = name,
            type = type!!,
            source = source!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphExportQuery.Data.Home.Graph) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("type")
          GraphType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

          writer.name("source")
          Source.obj().toJson(writer, customScalarAdapters, value.source)
        }

        // The five names map to cases 0 to 4 in fromJson, in this order.
        val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "identifier",
          "name",
          "type",
          "source"
        )

        // Source describes where a graph's data comes from: the devices used and whether export is
        // supported.
        private object Source : Adapter<GraphExportQuery.Data.Home.Graph.Source> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphExportQuery.Data.Home.Graph.Source {
            var _usedDevices: List<GraphExportQuery.Data.Home.Graph.Source.UsedDevice>? = null
            var _supportsDataExport: Boolean? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _usedDevices = UsedDevice.obj().list().fromJson(reader, customScalarAdapters)
                // supportsDataExport has no default; an absent key makes the !! below throw rather
                // than assume false.
                1 -> _supportsDataExport = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // An empty usedDevices array is fine and yields an empty list; only a missing key
            // fails.
            return GraphExportQuery.Data.Home.Graph.Source(
              usedDevices = _usedDevices!!,
              supportsDataExport = _supportsDataExport!!
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphExportQuery.Data.Home.Graph.Source) {
            writer.name("usedDevices")
            UsedDevice.obj().list().toJson(writer, customScalarAdapters, value.usedDevices)

            writer.name("supportsDataExport")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsDataExport)
          }

          val RESPONSE_NAMES: List<String> = listOf(
            "usedDevices",
            "supportsDataExport"
          )

          // UsedDevice pairs an identifier with a device whose concrete type is only known at read
          // time.
          private object UsedDevice : Adapter<GraphExportQuery.Data.Home.Graph.Source.UsedDevice> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphExportQuery.Data.Home.Graph.Source.UsedDevice {
              var identifier: String? = null
              var device: GraphExportQuery.Data.Home.Graph.Source.UsedDevice.Device? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                  // device is delegated to Device, which chooses a subtype adapter from the
                  // object's __typename.
                  1 -> device = Device.obj().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return GraphExportQuery.Data.Home.Graph.Source.UsedDevice(
                identifier = identifier!!,
                device = device!!
              )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphExportQuery.Data.Home.Graph.Source.UsedDevice) {
              writer.name("identifier")
              StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

              writer.name("device")
              Device.obj().toJson(writer, customScalarAdapters, value.device)
            }

            val RESPONSE_NAMES: List<String> = listOf(
              "identifier",
              "device"
            )

            // Device is the polymorphic step: it only dispatches and reads no fields itself.
            private object Device : Adapter<GraphExportQuery.Data.Home.Graph.Source.UsedDevice.Device> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphExportQuery.Data.Home.Graph.Source.UsedDevice.Device {
                // __typename is read before any other field, because its value decides which
                // adapter parses the rest of the object.
                val __typename = reader.readTypename()
                // Only "CloudDevice" maps to a concrete type; any other typename falls through to
                // OtherDevice, which keeps nothing but the name.
                return when(__typename) {
                  "CloudDevice" -> CloudDeviceDevice.fromJson(reader, customScalarAdapters, __typename)
                  else -> OtherDevice.fromJson(reader, customScalarAdapters, __typename)
                }
              }

              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphExportQuery.Data.Home.Graph.Source.UsedDevice.Device) {
                // Writing dispatches on the runtime class of the value, mirroring the typename
                // choice made when reading.
                when(value) {
                  is GraphExportQuery.Data.Home.Graph.Source.UsedDevice.CloudDeviceDevice -> CloudDeviceDevice.toJson(writer, customScalarAdapters, value)
                  is GraphExportQuery.Data.Home.Graph.Source.UsedDevice.OtherDevice -> OtherDevice.toJson(writer, customScalarAdapters, value)
                }
              }
            }

            // CloudDeviceDevice parses and writes the fields of a device whose typename is
            // CloudDevice.
            object CloudDeviceDevice {
              fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): GraphExportQuery.Data.Home.Graph.Source.UsedDevice.CloudDeviceDevice {
                // The local starts with the typename Device already read, so it is set even if the
                // loop never meets the __typename key again.
                var __typename: String? = __typename
                var type: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // type is a plain required string here, separate from the graph-level
                    // GraphType enum.
                    1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // Both fields are required; a CloudDevice object without type throws on the !!.
                return GraphExportQuery.Data.Home.Graph.Source.UsedDevice.CloudDeviceDevice(
                  __typename = __typename!!,
                  type = type!!
                )
              }

              fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphExportQuery.Data.Home.Graph.Source.UsedDevice.CloudDeviceDevice) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                writer.name("type")
                StringAdapter.toJson(writer, customScalarAdapters, value.type)
              }

              val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "type"
              )
            }

            // OtherDevice is the fallback for every typename other than CloudDevice.
            object OtherDevice {
              fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): GraphExportQuery.Data.Home.Graph.Source.UsedDevice.OtherDevice {
                var __typename: String? = __typename
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    // Any field besides __typename is skipped, so the extra data of unknown device
                    // kinds is dropped.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return GraphExportQuery.Data.Home.Graph.Source.UsedDevice.OtherDevice(
                  __typename = __typename!!
                )
              }

              fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GraphExportQuery.Data.Home.Graph.Source.UsedDevice.OtherDevice) {
                // Only the typename is written, since nothing else about an unknown device is
                // kept.
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

              }

              /**
               * A single name, so case 0 in fromJson is the only field ever stored.
               */
              val RESPONSE_NAMES: List<String> = listOf(
                "__typename"
              )
            }
          }
        }
      }
    }
  }
}
