/*
 * Defines the GraphDetails GraphQL query for one home and one graph. The two constructor values
 * are written out as the query variables through the variables adapter. Responses are read into
 * the nested Data classes through the response adapter. The client is given the fixed operation
 * id, the document text and the name held in the companion object. The companion also builds Data
 * from a fake resolver instead of a server response.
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

import nl.daldevio.android.energy.adapter.GraphDetailsQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.GraphDetailsQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.GraphDetailsQuerySelections
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.MeasurementType
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

import org.joda.time.DateTime

/**
 * homeId and graphId become $homeId and $graphId; the document declares both as non-null (Int!,
 * String!).
 */
data class GraphDetailsQuery(
  val homeId: Int,
  val graphId: String,
) : Query<GraphDetailsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GraphDetailsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GraphDetailsQuery_ResponseAdapter.Data.obj()

  /**
   * The root is a field named "data" of the schema's Query type, carrying the generated selection
   * set that matches OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(name="data", type=nl.daldevio.android.energy.type.Query.type)
      .selections(GraphDetailsQuerySelections.__root)
      .build()
  }

  /**
   * home is nullable, so a response without a home still parses, and Data.home is null.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    
    data class Home(
      val id: Int,
      val startMonth: Int,
      val currency: CurrencyCode,
      val country: String,
      val hasEnergyPlus: Boolean,
      val navigationStartDate: DateTime,
      val graph: Graph?,
    ) {
      
      /**
       * __typename, identifier, name and type come from the Graph fragment, which itself spreads
       * GraphIdentifier; the other fields come from the inline selection.
       */
      data class Graph(
        override val __typename: String,
        override val identifier: String,
        override val name: String?,
        override val type: GraphType,
        val isEnabled: Boolean,
        val icon: Icon,
        val subgraphs: List<Subgraph>,
        val source: Source,
        val usedDevices: List<UsedDevice>,
      ) : nl.daldevio.android.energy.fragment.Graph {
        
        companion object {
          /**
           * Graph always implements the fragment interface, so this returns the receiver and never
           * null.
           */
          fun Graph.graph(): nl.daldevio.android.energy.fragment.Graph? =
              if (this is nl.daldevio.android.energy.fragment.Graph) this else null
        }
        
        data class Source(
          val supportsLiveData: Boolean,
        )
        
        /**
         * Graph-level devices carry only identifier and measurementType; the subgraph version
         * below adds device.onlineState.
         */
        data class UsedDevice(
          val identifier: String,
          val measurementType: MeasurementType?,
        )
        
        data class Subgraph(
          val identifier: String,
          val type: GraphType,
          val name: String?,
          val isEnabled: Boolean,
          val usedDevices: List<UsedDevice>,
          val source: Source,
        ) {
          
          data class UsedDevice(
            val identifier: String,
            val measurementType: MeasurementType?,
            val device: Device,
          ) {
            
            data class Device(
              val onlineState: DeviceOnlineState?,
            )
          }
          
          /**
           * Subgraph sources select three support flags, while the graph-level Source selects only
           * supportsLiveData.
           */
          data class Source(
            val supportsLiveData: Boolean,
            val supportsDataExport: Boolean,
            val supportsThreePhases: Boolean,
          )
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "a49f9980036db5e2bced4a8778dcbbb1463ba65e00bc9942ec4102511178c4e7"
    /**
     * The getter rebuilds the string on each read. ${'$'} emits a literal dollar sign so Kotlin
     * does not interpolate the GraphQL variables. Both fragment definitions are appended after the
     * query.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GraphDetails(${'$'}homeId: Int!, ${'$'}graphId: String!) { home(id: ${'$'}homeId) { id startMonth currency country hasEnergyPlus navigationStartDate graph(identifier: ${'$'}graphId) { __typename ...Graph isEnabled icon subgraphs { identifier type name isEnabled usedDevices { identifier measurementType device { onlineState } } source { supportsLiveData supportsDataExport supportsThreePhases } } source { supportsLiveData } usedDevices { identifier measurementType } } } }  fragment GraphIdentifier on Graph { identifier }  fragment Graph on Graph { __typename ...GraphIdentifier name type }"

    const val OPERATION_NAME: String = "GraphDetails"

    /**
     * Builds a Data with no network: block sets fields on a QueryBuilder, and the resolver fills
     * the rest from the schema. buildData then reads the result through the same adapter and
     * selections as a real response.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = buildData(
      GraphDetailsQuery_ResponseAdapter.Data,
      GraphDetailsQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}
