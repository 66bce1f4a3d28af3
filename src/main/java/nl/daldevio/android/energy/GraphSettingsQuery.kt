/*
 * Defines the GraphSettings GraphQL query for Apollo Kotlin. It takes a home id and a graph id and
 * returns that home's country and one graph's settings, devices and subgraphs. The variables are
 * written by the variables adapter and sent with OPERATION_DOCUMENT. The reply is read by the
 * response adapter into the nested Data classes. rootField and the Data builder use the same
 * generated selections, so the fields they cover match the document.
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
import nl.daldevio.android.energy.adapter.GraphSettingsQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.GraphSettingsQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.CloudDevice
import nl.daldevio.android.energy.selections.GraphSettingsQuerySelections
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.SolarInverterPlatform
import nl.daldevio.android.energy.type.buildQuery
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema

/**
 * As a data class, two queries with the same homeId and graphId are equal.
 */
data class GraphSettingsQuery(
  val homeId: Int,
  val graphId: String,
) : Query<GraphSettingsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The generated adapter writes both properties as JSON variables, which must match $homeId and
   * $graphId in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = GraphSettingsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the generated Data adapter so it reads the whole response object into Data.
   */
  override fun adapter(): Adapter<Data> = GraphSettingsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed with the schema Query type. Its selections come from
   * the generated selections object rather than from the document string.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  ).selections(GraphSettingsQuerySelections.__root).build()

  /**
   * home is nullable, so a reply without a home gives Data(home = null) instead of failing.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    data class Home(
      val country: String,
      val graph: Graph?,
    ) {
      /**
       * The __typename, identifier, name and type properties implement the Graph fragment
       * interface, which matches the ...Graph spread. The other properties are selected directly
       * on graph.
       */
      data class Graph(
        override val __typename: String,
        override val identifier: String,
        override val name: String?,
        override val type: GraphType,
        val isEnabled: Boolean,
        val icon: Icon,
        val source: Source,
        val usedDevices: List<UsedDevice>,
        val subgraphs: List<Subgraph>,
      ) : nl.daldevio.android.energy.fragment.Graph {
        companion object {
          /**
           * Graph already implements the fragment interface, so this cast returns the receiver and
           * is never null.
           */
          fun Graph.graph(): nl.daldevio.android.energy.fragment.Graph? = this as? nl.daldevio.android.energy.fragment.Graph
        }

        data class Source(
          val identifier: String,
          val supportsThreePhases: Boolean,
          val supportsDataExport: Boolean,
        )

        data class UsedDevice(
          val device: Device,
        ) {
          /**
           * The devices used by a graph
           */
          sealed interface Device {
            /**
             * Every device selects __typename, which separates the CloudDevice and InverterDevice
             * inline fragments from other device types.
             */
            val __typename: String

            val identifier: String

            val name: String?

            val onlineState: DeviceOnlineState?

            companion object {
              // Of the three variants here, only CloudDeviceDevice implements CloudDevice, so this
              // returns null for the other two.
              fun Device.cloudDevice(): CloudDevice? = this as? CloudDevice

              fun Device.asCloudDevice(): CloudDeviceDevice? = this as? CloudDeviceDevice

              // Returns null for cloud devices and OtherDevice.
              fun Device.asInverterDevice(): InverterDeviceDevice? = this as? InverterDeviceDevice
            }
          }

          /**
           * type comes from the CloudDeviceType fragment and model from CloudDevice, both nested
           * under the CloudDevice spread.
           */
          data class CloudDeviceDevice(
            override val __typename: String,
            override val identifier: String,
            override val name: String?,
            override val onlineState: DeviceOnlineState?,
            override val type: String,
            override val model: String?,
          ) : Device, CloudDevice

          /**
           * A device specific for solar inverter
           */
          data class InverterDeviceDevice(
            override val __typename: String,
            override val identifier: String,
            override val name: String?,
            override val onlineState: DeviceOnlineState?,
            val platform: SolarInverterPlatform,
            val subtitle: String,
          ) : Device

          /**
           * Holds only the four common fields, for devices that match neither inline fragment.
           */
          data class OtherDevice(
            override val __typename: String,
            override val identifier: String,
            override val name: String?,
            override val onlineState: DeviceOnlineState?,
          ) : Device
        }

        /**
         * Subgraphs select only the Graph fragment, so they lack isEnabled, icon, source and
         * usedDevices.
         */
        data class Subgraph(
          override val __typename: String,
          override val identifier: String,
          override val name: String?,
          override val type: GraphType,
        ) : nl.daldevio.android.energy.fragment.Graph {
          companion object {
            fun Subgraph.graph(): nl.daldevio.android.energy.fragment.Graph? = this as? nl.daldevio.android.energy.fragment.Graph
          }
        }
      }
    }
  }

  companion object {
    /**
     * id() returns this constant.
     */
    const val OPERATION_ID: String = "ef5a8d1d26809ad29ef96b28808868d1ec2b4dfca55d46df7befcdf8d0d4b276"

    /**
     * ${'$'} produces a literal dollar sign, because a bare $ in a Kotlin string starts a
     * template. The getter builds the string each time it is read.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GraphSettings(${'$'}homeId: Int!, ${'$'}graphId: String!) { home(id: ${'$'}homeId) { country graph(identifier: ${'$'}graphId) { __typename ...Graph isEnabled icon source { identifier supportsThreePhases supportsDataExport } usedDevices { device { __typename identifier name onlineState ... on CloudDevice { __typename ...CloudDevice } ... on InverterDevice { name platform subtitle } } } subgraphs { __typename ...Graph } } } }  fragment GraphIdentifier on Graph { identifier }  fragment Graph on Graph { __typename ...GraphIdentifier name type }  fragment CloudDeviceType on CloudDevice { type }  fragment CloudDevice on CloudDevice { __typename ...CloudDeviceType model }"

    const val OPERATION_NAME: String = "GraphSettings"

    /**
     * Builds a Data without a network call. Fields set in block are used, and the
     * DefaultFakeResolver over all schema types fills the rest. The result follows the same root
     * selections and response adapter as a real reply.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: QueryBuilder.() -> Unit = {}): Data = buildData(
      GraphSettingsQuery_ResponseAdapter.Data,
      GraphSettingsQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}
