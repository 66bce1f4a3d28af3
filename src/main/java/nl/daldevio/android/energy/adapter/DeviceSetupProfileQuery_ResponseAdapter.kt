/*
 * Converts the JSON result of DeviceSetupProfileQuery to and from its nested Kotlin data classes,
 * with one adapter object per level, running Data, Home, Device, Source, then MeasurementType,
 * PowerProfile and Graph, then Subgraph and Source_2. Each fromJson loops over reader.selectName
 * with that level's RESPONSE_NAMES, stores each value in a local nullable variable, and leaves the
 * loop once selectName returns an index with no branch. It then builds the data object and uses !!
 * to enforce required fields. Each toJson writes every field name and value in a fixed order, and
 * nested levels are handed to child adapters wrapped with obj(), list() and nullable().
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.DeviceSetupProfileQuery
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.MeasurementType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.PowerProfile_ResponseAdapter

/**
 * Only Data is public; every deeper level is a private object reachable only through the adapter
 * of its parent, mirroring the nesting of DeviceSetupProfileQuery.Data.
 */
object DeviceSetupProfileQuery_ResponseAdapter {

  object Data : Adapter<DeviceSetupProfileQuery.Data> {
    /**
     * The position of each name in this list is the index that selectName returns and that the
     * when branches in fromJson match on, so reordering or inserting names without renumbering the
     * branches puts values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("home")

    /**
     * This method calls no beginObject or endObject itself, so the reader must already be
     * positioned inside the data object when it is called.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceSetupProfileQuery.Data {
      var home: DeviceSetupProfileQuery.Data.Home? = null

      while (true) {
        // A key that appears twice is parsed twice, and the later value replaces the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Home.fromJson, and nullable()
          // turns a JSON null into a null home instead of descending into it.
          0 -> home = Home.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // home stays null both when the key is absent and when its value is null, so callers cannot
      // tell these two cases apart.
      return nl.daldevio.android.energy.DeviceSetupProfileQuery.Data(
        home = home
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: nl.daldevio.android.energy.DeviceSetupProfileQuery.Data
    ) {
      // The name must be written before its value; a null home is written as an explicit JSON null
      // rather than left out.
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }
    /**
     * Home follows the same loop as Data one level down, and device is optional at this level as
     * well.
     */
    private object Home : Adapter<DeviceSetupProfileQuery.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf("device")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceSetupProfileQuery.Data.Home {
        var device: DeviceSetupProfileQuery.Data.Home.Device? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> device = Device.obj().nullable().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }
        return nl.daldevio.android.energy.DeviceSetupProfileQuery.Data.Home(
          device = device
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: nl.daldevio.android.energy.DeviceSetupProfileQuery.Data.Home
      ) {
        writer.name("device")
        Device.obj().nullable().toJson(writer, customScalarAdapters, value.device)
      }
      private object Device : Adapter<DeviceSetupProfileQuery.Data.Home.Device> {
        val RESPONSE_NAMES: List<String> = listOf("name", "sources")

        /**
         * name is optional but sources is required: if the sources key never appears, sources is
         * still null at the return and the !! throws a NullPointerException, which aborts the
         * whole parse.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceSetupProfileQuery.Data.Home.Device {
          var name: String? = null
          var sources: List<DeviceSetupProfileQuery.Data.Home.Device.Source>? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> name = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // list() without nullable() means a JSON null here fails inside the list adapter
              // instead of giving null; each array element is read as an object by Source.
              1 -> sources = Source.obj().list().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          return nl.daldevio.android.energy.DeviceSetupProfileQuery.Data.Home.Device(
            name = name,
            sources = sources!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: nl.daldevio.android.energy.DeviceSetupProfileQuery.Data.Home.Device
        ) {
          writer.name("name")
          com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("sources")
          // sources is non-null by type, so it is always written as an array, and each element is
          // serialized through Source.
          Source.obj().list().toJson(writer, customScalarAdapters, value.sources)
        }
        private object Source : Adapter<DeviceSetupProfileQuery.Data.Home.Device.Source> {
          /**
           * Indices 0 to 3 map to identifier, measurementTypes, powerProfiles and graph in that
           * order; for example, the key powerProfiles gives index 2 and reaches the PowerProfile
           * branch.
           */
          val RESPONSE_NAMES: List<String> = listOf("identifier", "measurementTypes", "powerProfiles", "graph")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceSetupProfileQuery.Data.Home.Device.Source {
            var identifier: String? = null
            var measurementTypes: List<DeviceSetupProfileQuery.Data.Home.Device.Source.MeasurementType>? = null
            var powerProfiles: List<DeviceSetupProfileQuery.Data.Home.Device.Source.PowerProfile>? = null
            var graph: DeviceSetupProfileQuery.Data.Home.Device.Source.Graph? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter is the non-null variant, so identifier must be a JSON string, and
                // the !! in the return also rejects a response that leaves it out.
                0 -> identifier = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                // With list().nullable() the whole array may be null, but each element inside it
                // must be a non-null object.
                1 -> measurementTypes = MeasurementType.obj().list().nullable().fromJson(reader, customScalarAdapters)
                2 -> powerProfiles = PowerProfile.obj().list().nullable().fromJson(reader, customScalarAdapters)
                3 -> graph = Graph.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
              }
            }
            // Example: {"identifier":"a","graph":null} gives identifier a, graph null through
            // nullable(), and measurementTypes and powerProfiles null because their keys never
            // appeared.
            return nl.daldevio.android.energy.DeviceSetupProfileQuery.Data.Home.Device.Source(
              identifier = identifier!!,
              measurementTypes = measurementTypes,
              powerProfiles = powerProfiles,
              graph = graph
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: nl.daldevio.android.energy.DeviceSetupProfileQuery.Data.Home.Device.Source
          ) {
            // All four names are always written, including those whose values are null, in the
            // same order as RESPONSE_NAMES.
            writer.name("identifier")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
            writer.name("measurementTypes")
            MeasurementType.obj().list().nullable().toJson(writer, customScalarAdapters, value.measurementTypes)
            writer.name("powerProfiles")
            PowerProfile.obj().list().nullable().toJson(writer, customScalarAdapters, value.powerProfiles)
            writer.name("graph")
            Graph.obj().nullable().toJson(writer, customScalarAdapters, value.graph)
          }
          /**
           * Adapts each element of measurementTypes; all four of its fields are required, so a
           * missing key throws at the matching !! in the return.
           */
          private object MeasurementType : Adapter<DeviceSetupProfileQuery.Data.Home.Device.Source.MeasurementType> {
            val RESPONSE_NAMES: List<String> = listOf("__typename", "measurementType", "isSelected", "icon")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceSetupProfileQuery.Data.Home.Device.Source.MeasurementType {
              var __typename: String? = null
              // The type is fully qualified because this adapter object is itself named
              // MeasurementType and would otherwise shadow the type of the same name from the type
              // package.
              var measurementType: nl.daldevio.android.energy.type.MeasurementType? = null
              var isSelected: Boolean? = null
              var icon: Icon? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                  // The value is converted through the shared MeasurementType_ResponseAdapter, not
                  // through this private object.
                  1 -> measurementType = MeasurementType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  2 -> isSelected = com.apollographql.apollo3.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
                  3 -> icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // __typename is read and stored like any other field, so toJson below can write it
              // back under the same name.
              return nl.daldevio.android.energy.DeviceSetupProfileQuery.Data.Home.Device.Source.MeasurementType(
                __typename = __typename!!,
                measurementType = measurementType!!,
                isSelected = isSelected!!,
                icon = icon!!
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: nl.daldevio.android.energy.DeviceSetupProfileQuery.Data.Home.Device.Source.MeasurementType
            ) {
              writer.name("__typename")
              com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
              writer.name("measurementType")
              MeasurementType_ResponseAdapter.toJson(writer, customScalarAdapters, value.measurementType)
              writer.name("isSelected")
              com.apollographql.apollo3.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)
              writer.name("icon")
              Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)
            }
          }

          /**
           * This follows the same pattern as MeasurementType with an extra required displayName;
           * the branches follow RESPONSE_NAMES, so displayName is index 3 and icon is index 4.
           */
          private object PowerProfile : Adapter<DeviceSetupProfileQuery.Data.Home.Device.Source.PowerProfile> {
            val RESPONSE_NAMES: List<String> = listOf("__typename", "powerProfile", "isSelected", "displayName", "icon")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceSetupProfileQuery.Data.Home.Device.Source.PowerProfile {
              var __typename: String? = null
              var powerProfile: nl.daldevio.android.energy.type.PowerProfile? = null
              var isSelected: Boolean? = null
              var displayName: String? = null
              var icon: Icon? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                  // This uses the shared PowerProfile_ResponseAdapter, which is separate from this
                  // private PowerProfile object that shares the name.
                  1 -> powerProfile = PowerProfile_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  2 -> isSelected = com.apollographql.apollo3.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
                  3 -> displayName = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                  4 -> icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return nl.daldevio.android.energy.DeviceSetupProfileQuery.Data.Home.Device.Source.PowerProfile(
                __typename = __typename!!,
                powerProfile = powerProfile!!,
                isSelected = isSelected!!,
                displayName = displayName!!,
                icon = icon!!
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: nl.daldevio.android.energy.DeviceSetupProfileQuery.Data.Home.Device.Source.PowerProfile
            ) {
              writer.name("__typename")
              com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
              writer.name("powerProfile")
              PowerProfile_ResponseAdapter.toJson(writer, customScalarAdapters, value.powerProfile)
              writer.name("isSelected")
              com.apollographql.apollo3.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)
              writer.name("displayName")
              com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
              writer.name("icon")
              Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)
            }
          }

          /**
           * graph is optional on Source, but once a Graph object is present it must carry a
           * subgraphs array; a Graph without that key throws at the !! in the return.
           */
          private object Graph : Adapter<DeviceSetupProfileQuery.Data.Home.Device.Source.Graph> {
            val RESPONSE_NAMES: List<String> = listOf("subgraphs")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceSetupProfileQuery.Data.Home.Device.Source.Graph {
              var subgraphs: List<DeviceSetupProfileQuery.Data.Home.Device.Source.Graph.Subgraph>? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  // Unlike measurementTypes, this list has no nullable() wrapper, so a JSON null
                  // for subgraphs is rejected while it is read.
                  0 -> subgraphs = Subgraph.obj().list().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return nl.daldevio.android.energy.DeviceSetupProfileQuery.Data.Home.Device.Source.Graph(
                subgraphs = subgraphs!!
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: nl.daldevio.android.energy.DeviceSetupProfileQuery.Data.Home.Device.Source.Graph
            ) {
              writer.name("subgraphs")
              Subgraph.obj().list().toJson(writer, customScalarAdapters, value.subgraphs)
            }
            /**
             * Each subgraph holds one required source object, which Source_2 reads; inside this
             * scope the name Source already refers to the enclosing Device-level adapter.
             */
            private object Subgraph : Adapter<DeviceSetupProfileQuery.Data.Home.Device.Source.Graph.Subgraph> {
              val RESPONSE_NAMES: List<String> = listOf("source")

              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  DeviceSetupProfileQuery.Data.Home.Device.Source.Graph.Subgraph {
                var source: DeviceSetupProfileQuery.Data.Home.Device.Source.Graph.Subgraph.Source? = null

                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() without nullable() makes a JSON null source fail while it is read, and
                    // an absent key leaves source null so the !! below throws.
                    0 -> source = Source_2.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return nl.daldevio.android.energy.DeviceSetupProfileQuery.Data.Home.Device.Source.Graph.Subgraph(
                  source = source!!
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: nl.daldevio.android.energy.DeviceSetupProfileQuery.Data.Home.Device.Source.Graph.Subgraph
              ) {
                writer.name("source")
                Source_2.obj().toJson(writer, customScalarAdapters, value.source)
              }
              /**
               * Source_2 reads only an identifier for the source of a subgraph, a much smaller
               * shape than the Device-level Source adapter it sits inside.
               */
              private object Source_2 : Adapter<DeviceSetupProfileQuery.Data.Home.Device.Source.Graph.Subgraph.Source> {
                val RESPONSE_NAMES: List<String> = listOf("identifier")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                    DeviceSetupProfileQuery.Data.Home.Device.Source.Graph.Subgraph.Source {
                  var identifier: String? = null

                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> identifier = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  return nl.daldevio.android.energy.DeviceSetupProfileQuery.Data.Home.Device.Source.Graph.Subgraph.Source(
                    identifier = identifier!!
                  )
                }

                /**
                 * Only the identifier is written here; the obj() wrapper used in Subgraph.toJson
                 * supplies the surrounding object braces.
                 */
                override fun toJson(
                  writer: JsonWriter,
                  customScalarAdapters: CustomScalarAdapters,
                  value: nl.daldevio.android.energy.DeviceSetupProfileQuery.Data.Home.Device.Source.Graph.Subgraph.Source
                ) {
                  writer.name("identifier")
                  com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
                }
              }
            }
          }
        }
      }
    }
  }
}
