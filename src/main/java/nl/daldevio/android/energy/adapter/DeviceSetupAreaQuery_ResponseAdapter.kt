/*
 * Converts the JSON response of DeviceSetupAreaQuery to and from its Kotlin model with Apollo
 * adapters, one nested object per JSON object level: Data, Home, Device, Source, Graph, Subgraph
 * and the inner source. Reading walks down that tree: each fromJson collects its own fields
 * through selectName and hands nested objects to the adapter below it, wrapped with obj(), list()
 * and nullable() to match the JSON shape. The device level is polymorphic. Its __typename selects
 * either the CloudDevice shape, which adds type and areas, or a fallback shape for every other
 * typename. Writing mirrors reading, emitting each field name and then the matching adapter's
 * output in a fixed order. Apart from their constant name lists, the adapters hold no state.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.DeviceSetupAreaQuery
import nl.daldevio.android.energy.type.adapter.Area_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter

@Suppress("EXPERIMENTAL_API_USAGE", "DEPRECATION", "REMOVAL")
object DeviceSetupAreaQuery_ResponseAdapter {
  /**
   * Entry adapter for the whole response, whose only field is the nullable home object.
   */
  object Data : Adapter<DeviceSetupAreaQuery.Data> {
    /**
     * The position of each name in this list is the number matched in the when branches of
     * fromJson. Reordering the list means renumbering those branches, and the same holds for every
     * RESPONSE_NAMES below.
     */
    val RESPONSE_NAMES: List<String> = listOf("home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeviceSetupAreaQuery.Data {
      // Stays null when the response has no home field or home is JSON null; Data is then built
      // with home = null instead of failing.
      var home: DeviceSetupAreaQuery.Data.Home? = null

      // selectName gives the index of the next field whose name is in RESPONSE_NAMES, and any
      // other result ends the loop. If a field appears twice, the later value overwrites the
      // earlier one.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the JSON object around Home's own fromJson, and nullable()
          // turns a JSON null into a Kotlin null.
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeviceSetupAreaQuery.Data(
        home = home
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeviceSetupAreaQuery.Data,
    ) {
      // Only the name is written here; the next line writes the value, which is a JSON null when
      // home is null.
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * Reads the home object, whose single field is the nullable device.
     */
    private object Home : Adapter<DeviceSetupAreaQuery.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf("device")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          DeviceSetupAreaQuery.Data.Home {
        // Null when the device field is absent or JSON null.
        var device: DeviceSetupAreaQuery.Data.Home.Device? = null

        while (true) {
          when(reader.selectName(RESPONSE_NAMES)) {
            // Device only dispatches by typename, so obj() supplies the object braces around
            // whichever concrete reader it picks.
            0 -> device = Device.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return DeviceSetupAreaQuery.Data.Home(
          device = device
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeviceSetupAreaQuery.Data.Home,
      ) {
        writer.name("device")
        Device.obj().nullable().toJson(writer, customScalarAdapters, value.device)
      }

      private object Device : Adapter<DeviceSetupAreaQuery.Data.Home.Device> {
        // Chooses the concrete adapter based on the __typename of the object
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DeviceSetupAreaQuery.Data.Home.Device {
          // readTypename consumes the __typename field before any other field, so the concrete
          // reader can be chosen first and receives the value as its typename argument.
          val __typename = reader.readTypename()
          // Example: "CloudDevice" yields a CloudDeviceDevice with type and areas, while "Meter"
          // or any other value yields an OtherDevice whose __typename stays "Meter".
          return when (__typename) {
            "CloudDevice" -> {
              CloudDeviceDevice.fromJson(reader, customScalarAdapters, __typename)
            }

            else -> {
              OtherDevice.fromJson(reader, customScalarAdapters, __typename)
            }
          }
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: DeviceSetupAreaQuery.Data.Home.Device,
        ) {
          // Picks the writer from the value's runtime class. Each concrete writer puts __typename
          // first, matching the order in which fromJson above reads it.
          when(value) {
            is DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice ->
                CloudDeviceDevice.toJson(writer, customScalarAdapters, value)
            is DeviceSetupAreaQuery.Data.Home.OtherDevice -> OtherDevice.toJson(writer,
                customScalarAdapters, value)
          }
        }
      }

      /**
       * Reads and writes the CloudDevice shape. It is not an Adapter itself because its fromJson
       * needs the typename that Device has already consumed.
       */
      object CloudDeviceDevice {
        /**
         * Indexes 0 to 5 match the when branches in fromJson; a field outside this list is never
         * assigned.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "identifier", "sources",
            "type", "areas")

        fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String,
        ): DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice {
          // The typename was already read, but may be overwritten by a later "__typename" field
          var __typename: String? = typename
          // name and areas are the optional fields and may stay null; the other fields are checked
          // with !! when the object is built.
          var name: String? = null
          var identifier: String? = null
          var sources: List<DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Source>? = null
          var type: String? = null
          var areas: List<DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Area>? = null

          while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              2 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              // sources must be a JSON array of objects, each read by the private Source adapter
              // below; an empty array gives an empty list.
              3 -> sources = Source.obj().list().fromJson(reader, customScalarAdapters)
              4 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
              // Area here is the private nested adapter, not the Area model type. areas may be
              // missing or JSON null, and then stays null.
              5 -> areas = Area.obj().list().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // If identifier, sources or type never appeared, the matching !! throws a
          // NullPointerException, so a response missing a required field fails here instead of
          // yielding a partial device. Example:
          // {"__typename":"CloudDevice","identifier":"d1","sources":[],"type":"t"} gives name =
          // null, areas = null and an empty sources list.
          return DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice(
            __typename = __typename!!,
            name = name,
            identifier = identifier!!,
            sources = sources!!,
            type = type!!,
            areas = areas
          )
        }

        /**
         * Writes all six fields in RESPONSE_NAMES order, with name and areas as JSON null when
         * they are null.
         */
        fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

          writer.name("sources")
          Source.obj().list().toJson(writer, customScalarAdapters, value.sources)

          writer.name("type")
          StringAdapter.toJson(writer, customScalarAdapters, value.type)

          writer.name("areas")
          Area.obj().list().nullable().toJson(writer, customScalarAdapters, value.areas)
        }

        /**
         * Reads one element of areas; all four of its fields are required.
         */
        private object Area : Adapter<DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Area> {
          val RESPONSE_NAMES: List<String> = listOf("__typename", "area", "displayName", "icon")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Area {
            var __typename: String? = null
            // Fully qualified because the enclosing private object is also named Area and would
            // otherwise shadow the model type of that name.
            var area: nl.daldevio.android.energy.type.Area? = null
            var displayName: String? = null
            var icon: nl.daldevio.android.energy.type.Icon? = null

            while (true) {
              when(reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // The area and icon values go through Area_ResponseAdapter and
                // Icon_ResponseAdapter rather than a string adapter, so they arrive as their model
                // types.
                1 -> area = Area_ResponseAdapter.fromJson(reader, customScalarAdapters)
                2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // If any of the four fields is missing from the element, its !! throws and the whole
            // response read fails.
            return DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Area(
              __typename = __typename!!,
              area = area!!,
              displayName = displayName!!,
              icon = icon!!
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Area,
          ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("area")
            Area_ResponseAdapter.toJson(writer, customScalarAdapters, value.area)

            writer.name("displayName")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

            writer.name("icon")
            Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)
          }
        }

        /**
         * Reads one element of the sources array: a required identifier and an optional graph.
         */
        private object Source : Adapter<DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Source> {
          val RESPONSE_NAMES: List<String> = listOf("identifier", "graph")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Source {
            var identifier: String? = null
            var graph: DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Source.Graph? = null

            while (true) {
              when(reader.selectName(RESPONSE_NAMES)) {
                0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                // graph may be absent or JSON null; when it is present, its subgraphs field is
                // required.
                1 -> graph = Graph.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            return DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Source(
              identifier = identifier!!,
              graph = graph
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Source,
          ) {
            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

            writer.name("graph")
            Graph.obj().nullable().toJson(writer, customScalarAdapters, value.graph)
          }

          /**
           * Wraps the subgraphs array. The list has no nullable(), so a graph object must carry a
           * non-null array.
           */
          private object Graph : Adapter<DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Source.Graph> {
            val RESPONSE_NAMES: List<String> = listOf("subgraphs")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Source.Graph {
              var subgraphs: List<DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Source.Graph.Subgraph>? = null

              while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                  0 -> subgraphs = Subgraph.obj().list().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }

              // Throws if the graph object had no subgraphs field; an empty array is accepted and
              // gives an empty list.
              return DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Source.Graph(
                subgraphs = subgraphs!!
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Source.Graph,
            ) {
              writer.name("subgraphs")
              Subgraph.obj().list().toJson(writer, customScalarAdapters, value.subgraphs)
            }

            /**
             * Reads one subgraph, which holds exactly one required source object.
             */
            private object Subgraph : Adapter<DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Source.Graph.Subgraph> {
              val RESPONSE_NAMES: List<String> = listOf("source")

              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Source.Graph.Subgraph {
                var source: DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Source.Graph.Subgraph.Source? = null

                while (true) {
                  when(reader.selectName(RESPONSE_NAMES)) {
                    // Source_2 reads the subgraph's source, which carries only an identifier. It
                    // is a different adapter from the enclosing Source, which reads identifier and
                    // graph, and it has no nullable(), so the value must be an object.
                    0 -> source = Source_2.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }

                return DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Source.Graph.Subgraph(
                  source = source!!
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Source.Graph.Subgraph,
              ) {
                writer.name("source")
                Source_2.obj().toJson(writer, customScalarAdapters, value.source)
              }

              /**
               * Last level of the CloudDevice tree, reading only the identifier.
               */
              private object Source_2 : Adapter<DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Source.Graph.Subgraph.Source> {
                val RESPONSE_NAMES: List<String> = listOf("identifier")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                    DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Source.Graph.Subgraph.Source {
                  var identifier: String? = null

                  while (true) {
                    when(reader.selectName(RESPONSE_NAMES)) {
                      0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }

                  // Throws if the source object had no identifier field.
                  return DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Source.Graph.Subgraph.Source(
                    identifier = identifier!!
                  )
                }

                override fun toJson(
                  writer: JsonWriter,
                  customScalarAdapters: CustomScalarAdapters,
                  value: DeviceSetupAreaQuery.Data.Home.CloudDeviceDevice.Source.Graph.Subgraph.Source,
                ) {
                  writer.name("identifier")
                  StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
                }
              }
            }
          }
        }
      }

      /**
       * Fallback shape for every typename other than "CloudDevice", with the same fields as
       * CloudDeviceDevice minus type and areas.
       */
      object OtherDevice {
        /**
         * With only these four names, type and areas are never assigned here, even if the JSON
         * carries them.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "identifier", "sources")

        fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String,
        ): DeviceSetupAreaQuery.Data.Home.OtherDevice {
          // The typename was already read, but may be overwritten by a later "__typename" field
          var __typename: String? = typename
          var name: String? = null
          var identifier: String? = null
          var sources: List<DeviceSetupAreaQuery.Data.Home.OtherDevice.Source>? = null

          while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              2 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              3 -> sources = Source.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // identifier and sources must have appeared, while name may stay null. Example:
          // {"__typename":"Meter","identifier":"m1","sources":[{"identifier":"s1","graph":null}]}
          // gives an OtherDevice with one source whose graph is null.
          return DeviceSetupAreaQuery.Data.Home.OtherDevice(
            __typename = __typename!!,
            name = name,
            identifier = identifier!!,
            sources = sources!!
          )
        }

        /**
         * Writes the four fields in RESPONSE_NAMES order, starting with __typename, so the output
         * passes through Device.fromJson again.
         */
        fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: DeviceSetupAreaQuery.Data.Home.OtherDevice,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

          writer.name("sources")
          Source.obj().list().toJson(writer, customScalarAdapters, value.sources)
        }

        /**
         * Same JSON shape as the CloudDevice Source, but it builds the OtherDevice model types, so
         * the two branches need separate adapters.
         */
        private object Source : Adapter<DeviceSetupAreaQuery.Data.Home.OtherDevice.Source> {
          val RESPONSE_NAMES: List<String> = listOf("identifier", "graph")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              DeviceSetupAreaQuery.Data.Home.OtherDevice.Source {
            var identifier: String? = null
            var graph: DeviceSetupAreaQuery.Data.Home.OtherDevice.Source.Graph? = null

            while (true) {
              when(reader.selectName(RESPONSE_NAMES)) {
                0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                // graph may be absent or JSON null and then stays null.
                1 -> graph = Graph.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            return DeviceSetupAreaQuery.Data.Home.OtherDevice.Source(
              identifier = identifier!!,
              graph = graph
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeviceSetupAreaQuery.Data.Home.OtherDevice.Source,
          ) {
            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

            writer.name("graph")
            Graph.obj().nullable().toJson(writer, customScalarAdapters, value.graph)
          }

          /**
           * As in the CloudDevice branch, subgraphs is required once a graph object exists.
           */
          private object Graph : Adapter<DeviceSetupAreaQuery.Data.Home.OtherDevice.Source.Graph> {
            val RESPONSE_NAMES: List<String> = listOf("subgraphs")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                DeviceSetupAreaQuery.Data.Home.OtherDevice.Source.Graph {
              var subgraphs: List<DeviceSetupAreaQuery.Data.Home.OtherDevice.Source.Graph.Subgraph>? = null

              while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                  0 -> subgraphs = Subgraph.obj().list().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }

              // Throws if subgraphs never appeared.
              return DeviceSetupAreaQuery.Data.Home.OtherDevice.Source.Graph(
                subgraphs = subgraphs!!
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: DeviceSetupAreaQuery.Data.Home.OtherDevice.Source.Graph,
            ) {
              writer.name("subgraphs")
              Subgraph.obj().list().toJson(writer, customScalarAdapters, value.subgraphs)
            }

            /**
             * Reads one subgraph of an OtherDevice source, requiring its source object.
             */
            private object Subgraph : Adapter<DeviceSetupAreaQuery.Data.Home.OtherDevice.Source.Graph.Subgraph> {
              val RESPONSE_NAMES: List<String> = listOf("source")

              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  DeviceSetupAreaQuery.Data.Home.OtherDevice.Source.Graph.Subgraph {
                var source: DeviceSetupAreaQuery.Data.Home.OtherDevice.Source.Graph.Subgraph.Source? = null

                while (true) {
                  when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> source = Source_2.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }

                // source is required; a missing field makes !! throw.
                return DeviceSetupAreaQuery.Data.Home.OtherDevice.Source.Graph.Subgraph(
                  source = source!!
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: DeviceSetupAreaQuery.Data.Home.OtherDevice.Source.Graph.Subgraph,
              ) {
                writer.name("source")
                Source_2.obj().toJson(writer, customScalarAdapters, value.source)
              }

              /**
               * Last level of the OtherDevice tree, reading only the identifier.
               */
              private object Source_2 : Adapter<DeviceSetupAreaQuery.Data.Home.OtherDevice.Source.Graph.Subgraph.Source> {
                val RESPONSE_NAMES: List<String> = listOf("identifier")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                    DeviceSetupAreaQuery.Data.Home.OtherDevice.Source.Graph.Subgraph.Source {
                  var identifier: String? = null

                  while (true) {
                    when(reader.selectName(RESPONSE_NAMES)) {
                      0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }

                  // Throws if the source object had no identifier field.
                  return DeviceSetupAreaQuery.Data.Home.OtherDevice.Source.Graph.Subgraph.Source(
                    identifier = identifier!!
                  )
                }

                override fun toJson(
                  writer: JsonWriter,
                  customScalarAdapters: CustomScalarAdapters,
                  value: DeviceSetupAreaQuery.Data.Home.OtherDevice.Source.Graph.Subgraph.Source,
                ) {
                  // The identifier is written through StringAdapter, so it is always a non-null
                  // JSON string.
                  writer.name("identifier")
                  StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
                }
              }
            }
          }
        }
      }
    }
  }
}
