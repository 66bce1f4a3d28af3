/*
 * Describes one GraphQL query that looks up a device in a home by numeric home id and string
 * device identifier. It returns the device's name, its sources with their graph subgraphs, and,
 * for cloud devices, the device type and selectable areas. The query class gives the Apollo
 * runtime its text, name, variable serializer and response adapter, and the runtime then sends the
 * variables and reads the JSON into the nested Data model. Device is a sealed interface with two
 * concrete shapes, so callers branch on the class or use the cast helpers. A companion builder
 * produces fake Data from the same selections.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.adapter.DeviceSetupAreaQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.DeviceSetupAreaQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.AreaDetails
import nl.daldevio.android.energy.fragment.CloudDeviceType
import nl.daldevio.android.energy.selections.DeviceSetupAreaQuerySelections
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

data class DeviceSetupAreaQuery(
  val homeId: Int,
  val deviceId: String
) : Query<DeviceSetupAreaQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes homeId and deviceId into the request variables through the variables adapter; the query
   * text declares both as non-null (Int!, String!), so neither can be left out.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeviceSetupAreaQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Parsing of the response goes through this adapter; obj() wraps it so Data is read as a JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = DeviceSetupAreaQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response root as a field named data of the schema's Query type, with the same
   * selection tree as the document, for runtime code that walks fields rather than JSON.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = nl.daldevio.android.energy.type.Query.type
      ).
      selections(DeviceSetupAreaQuerySelections.__root).
      build()

  /**
   * home is null when the server returns no home for homeId; device inside it is nullable too, so
   * both levels need null checks.
   */
  data class Data(
    val home: Home?
  ) : Query.Data {
    data class Home(
      val device: Device?
    ) {
      /**
       * Fields shared by every device variant; sources and their nested graph appear in both
       * concrete classes because the query selects them outside any type condition.
       */
      sealed interface Device {
        val identifier: String

        val name: String?

        val sources: List<Source>

        val __typename: String

        sealed interface Source {
          val identifier: String

          val graph: Graph?

          sealed interface Graph {
            val subgraphs: List<Subgraph>

            sealed interface Subgraph {
              val source: Source

              sealed interface Source {
                val identifier: String
              }
            }
          }
        }

        /**
         * Cast helpers that return null instead of throwing when the device is not the matching
         * variant.
         */
        companion object {
          fun Device.cloudDeviceType(): CloudDeviceType? = this as? CloudDeviceType

          fun Device.asCloudDevice(): Home.CloudDeviceDevice? = this as? Home.CloudDeviceDevice
        }
      }

      /**
       * Variant for devices matching CloudDevice; type comes from the CloudDeviceType fragment and
       * areas from the inline fragment, and areas stays null when the server sends none.
       */
      data class CloudDeviceDevice(
        override val __typename: String,
        override val name: String?,
        override val identifier: String,
        override val sources: List<Source>,
        override val type: String,
        val areas: List<Area>?
      ) : Device, CloudDeviceType {
        data class Source(
          override val identifier: String,
          override val graph: Graph?
        ) : Device.Source {
          data class Graph(
            override val subgraphs: List<Subgraph>
          ) : Device.Source.Graph {
            data class Subgraph(
              override val source: Source
            ) : Device.Source.Graph.Subgraph {
              data class Source(
                override val identifier: String
              ) : Device.Source.Graph.Subgraph.Source
            }
          }
        }

        /**
         * Each area exposes the AreaDetails fragment fields directly; the area field uses the
         * schema's Area type, which is distinct from this class.
         */
        data class Area(
          val __typename: String,
          override val area: nl.daldevio.android.energy.type.Area,
          override val displayName: String,
          override val icon: Icon
        ) : AreaDetails {
          companion object {
            /**
             * Area implements AreaDetails, so this cast never returns null for a non-null Area.
             */
            fun Area.areaDetails(): AreaDetails? = this as? AreaDetails
          }
        }
      }

      /**
       * Variant for devices that do not match CloudDevice; it carries only the shared fields.
       */
      data class OtherDevice(
        override val __typename: String,
        override val name: String?,
        override val identifier: String,
        override val sources: List<Source>
      ) : Device {
        data class Source(
          override val identifier: String,
          override val graph: Graph?
        ) : Device.Source {
          data class Graph(
            override val subgraphs: List<Subgraph>
          ) : Device.Source.Graph {
            data class Subgraph(
              override val source: Source
            ) : Device.Source.Graph.Subgraph {
              data class Source(
                override val identifier: String
              ) : Device.Source.Graph.Subgraph.Source
            }
          }
        }
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by id(), kept next to the document text and name that describe the
     * same operation.
     */
    const val OPERATION_ID: String =
        "03762dfa68a3fd49340e6f94e6e06bc7e3309a74c2f5abb8dc226196a0d7e2e3"

    /**
     * Built again on each access by joining the query text and both fragment definitions; each
     * dollar sign is escaped so Kotlin does not treat $homeId or $deviceId as string
     * interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = buildString {
        append("query DeviceSetupArea(")
        append("\$homeId: Int!, \$deviceId: String!")
        append(") { ")
        append("home(id: \$homeId) { ")
        append("device(identifier: \$deviceId) { ")
        append("__typename name identifier sources { identifier graph { subgraphs { source { identifier } } } } ...CloudDeviceType ... on CloudDevice { areas { __typename ...AreaDetails } } } } }  ")
        append("fragment CloudDeviceType on CloudDevice { type }  ")
        append("fragment AreaDetails on SelectableArea { area displayName icon }")
      }

    const val OPERATION_NAME: String = "DeviceSetupArea"

    /**
     * Builds fake Data: the default resolver fills fields from the schema, block can set chosen
     * values through QueryBuilder, and buildData assembles the result with the same adapter and
     * selections.
     */
    inline fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {}
    ): Data = buildData(
        DeviceSetupAreaQuery_ResponseAdapter.Data,
        DeviceSetupAreaQuerySelections.__root,
        "Query",
        GlobalBuilder.buildQuery(block),
        resolver,
        __CustomScalarAdapters
      )
  }
}
