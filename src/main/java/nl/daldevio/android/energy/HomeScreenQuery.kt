/*
 * Describes the HomeScreen GraphQL query for one home by numeric id, and the typed result it is
 * parsed into. The Query methods supply the operation's id, text and name, and write the homeId
 * variable. They also provide the response adapter and the selection tree that parse JSON into the
 * nested Data classes. The Data tree holds the home's settings, its graphs with one level of
 * subgraphs, and a sealed set of device variants. A companion factory builds fake Data from a
 * resolver for tests or previews.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.adapter.HomeScreenQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.HomeScreenQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.CloudDeviceType
import nl.daldevio.android.energy.fragment.HomeScreenGraph
import nl.daldevio.android.energy.selections.HomeScreenQuerySelections
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.MeasurementType
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery
import org.joda.time.DateTime

/**
 * The only input is homeId, which fills the non-null Int $homeId variable of the document.
 */
data class HomeScreenQuery(
  val homeId: Int,
) : Query<HomeScreenQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which writes this query's homeId under the variable name
   * the document declares.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    HomeScreenQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Response JSON is read through the Data adapter, wrapped by obj() as an object adapter, into
   * the Data class below.
   */
  override fun adapter(): Adapter<Data> = HomeScreenQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema Query type, with
   * HomeScreenQuerySelections.__root as its selection tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      nl.daldevio.android.energy.type.Query.type)
      .selections(HomeScreenQuerySelections.__root)
      .build()

  /**
   * home is nullable, so a home(id:) lookup that returns null yields Data with home == null rather
   * than a parse failure.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    data class Home(
      val id: Int,
      val startMonth: Int,
      val country: String,
      val currency: CurrencyCode,
      val navigationStartDate: DateTime,
      val timezone: String,
      val graphs: List<Graph>,
      val devices: List<Device>,
    ) {
      /**
       * Each Graph carries the HomeScreenGraph fragment fields plus subgraphs; Subgraph repeats
       * those fields without its own subgraphs, because the document nests subgraphs only one
       * level deep.
       */
      data class Graph(
        override val __typename: String,
        override val identifier: String,
        override val name: String?,
        override val type: GraphType,
        override val isEnabled: Boolean,
        override val icon: Icon,
        override val usedDevices: List<UsedDevice>,
        override val source: Source,
        val subgraphs: List<Subgraph>,
      ) : HomeScreenGraph {
        data class Source(
          override val supportsLiveData: Boolean,
          override val supportsThreePhases: Boolean,
        ) : HomeScreenGraph.Source

        data class UsedDevice(
          override val identifier: String,
          override val measurementType: MeasurementType?,
        ) : HomeScreenGraph.UsedDevice

        data class Subgraph(
          override val __typename: String,
          override val identifier: String,
          override val name: String?,
          override val type: GraphType,
          override val isEnabled: Boolean,
          override val icon: Icon,
          override val usedDevices: List<UsedDevice>,
          override val source: Source,
        ) : HomeScreenGraph {
          data class Source(
            override val supportsLiveData: Boolean,
            override val supportsThreePhases: Boolean,
          ) : HomeScreenGraph.Source

          data class UsedDevice(
            override val identifier: String,
            override val measurementType: MeasurementType?,
          ) : HomeScreenGraph.UsedDevice

          companion object {
            /**
             * Subgraph implements HomeScreenGraph, so this cast never yields null for a Subgraph
             * receiver.
             */
            fun Subgraph.homeScreenGraph(): HomeScreenGraph? = this as? HomeScreenGraph
          }
        }

        companion object {
          /**
           * Graph implements HomeScreenGraph, so the cast returns the same object viewed as the
           * fragment and is never null here.
           */
          fun Graph.homeScreenGraph(): HomeScreenGraph? = this as? HomeScreenGraph
        }
      }

      /**
       * Each Device variant matches one branch of the devices selection: the CloudDeviceType
       * fragment, the IntegrationDevice inline fragment with name, or neither with only
       * __typename.
       */
      sealed interface Device {
        val __typename: String

        companion object {
          /**
           * Of the Device classes here, only CloudDeviceDevice implements CloudDeviceType, so this
           * returns null for the other two.
           */
          fun Device.cloudDeviceType(): CloudDeviceType? = this as? CloudDeviceType

          fun Device.asCloudDevice(): CloudDeviceDevice? = this as? CloudDeviceDevice

          fun Device.asIntegrationDevice(): IntegrationDeviceDevice? = this as? IntegrationDeviceDevice
        }
      }

      data class CloudDeviceDevice(
        override val __typename: String,
        override val type: String,
      ) : Device, CloudDeviceType

      data class IntegrationDeviceDevice(
        override val __typename: String,
        val name: String?,
      ) : Device

      data class OtherDevice(
        override val __typename: String,
      ) : Device
    }
  }

  companion object {
    /**
     * Fixed identifier string returned by id().
     */
    const val OPERATION_ID: String =
        "5a01a4498d5a56d73fdd50dfdb62adaba736ca7699dfdf4b27a899f5ab5b12b3"

    /**
     * The ${'$'} templates insert a literal dollar sign, so $homeId reaches the server text
     * instead of being read as Kotlin interpolation. The fragment definitions follow the query
     * body.
     */
    val OPERATION_DOCUMENT: String =
        "query HomeScreen(${'$'}homeId: Int!) { home(id: ${'$'}homeId) { id startMonth country currency navigationStartDate timezone graphs { __typename ...HomeScreenGraph subgraphs { __typename ...HomeScreenGraph } } devices { __typename ...CloudDeviceType ... on IntegrationDevice { name } } } }  fragment GraphIdentifier on Graph { identifier }  fragment Graph on Graph { __typename ...GraphIdentifier name type }  fragment HomeScreenGraph on Graph { __typename ...Graph isEnabled icon usedDevices { identifier measurementType } source { supportsLiveData supportsThreePhases } }  fragment CloudDeviceType on CloudDevice { type }"

    const val OPERATION_NAME: String = "HomeScreen"

    /**
     * Builds fake Data for the root selections: block sets chosen Query fields, and the resolver,
     * by default one over every schema type, fills the rest.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = { },
    ): Data = buildData(HomeScreenQuery_ResponseAdapter.Data, HomeScreenQuerySelections.__root, "Query",
        GlobalBuilder.buildQuery(block), resolver, __CustomScalarAdapters)
  }
}
