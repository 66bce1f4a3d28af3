/*
 * Describes a GraphQL query that fetches one home's graphs by home id, with each graph's
 * identifier, name, type, icon, enabled flag and Energy Plus requirement. The Apollo runtime reads
 * the operation id, document and name from the companion constants. It writes homeId through the
 * variables adapter and decodes the reply through the response adapter into the nested Data, Home
 * and Graph classes. The companion's Data function builds a response from the same selections with
 * a fake resolver, without any server.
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
import nl.daldevio.android.energy.adapter.HomeGraphsQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.HomeGraphsQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.HomeGraphsQuerySelections
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

/**
 * Holds the single Int! variable of the query; as a data class, two queries with the same homeId
 * compare equal.
 */
public data class HomeGraphsQuery(
  public val homeId: Int,
) : Query<HomeGraphsQuery.Data> {
  /**
   * The id is paired with the document text, so a request can name the operation by id instead of
   * sending the full query.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes homeId into the JSON variables object; the custom scalar adapters are passed through
   * unchanged.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    HomeGraphsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = HomeGraphsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named data of the schema's Query type, carrying the selection tree that
   * matches the document.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  )
      .selections(HomeGraphsQuerySelections.__root)
      .build()

  /**
   * home is null whenever the response holds null for home(id:), so callers must handle a missing
   * home.
   */
  public data class Data(
    public val home: Home?,
  ) : Query.Data {
    public data class Home(
      public val graphs: List<Graph>,
    ) {
      /**
       * __typename, identifier, name and type come from the Graph fragment, which itself pulls
       * identifier from GraphIdentifier; icon, isEnabled and requiresEnergyPlus are selected
       * directly in the query.
       */
      public data class Graph(
        override val __typename: String,
        override val identifier: String,
        override val name: String?,
        override val type: GraphType,
        public val icon: Icon,
        public val isEnabled: Boolean,
        public val requiresEnergyPlus: Boolean,
      ) : nl.daldevio.android.energy.fragment.Graph {
        public companion object {
          public fun Graph.graph(): nl.daldevio.android.energy.fragment.Graph? {
            return if(this is nl.daldevio.android.energy.fragment.Graph) {
              this
            } else {
              null
            }
          }
        }
      }
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "9d088453d11ba78aa51a250acec6271717984ab8d9b611756539c05f60b9620c"

    /**
     * Both fragment definitions follow the operation in one string, and the escaped dollar signs
     * keep $homeId as a GraphQL variable rather than Kotlin interpolation.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query HomeGraphs(\$homeId: Int!) { home(id: \$homeId) { graphs { __typename ...Graph icon isEnabled requiresEnergyPlus } } }  fragment GraphIdentifier on Graph { identifier }  fragment Graph on Graph { __typename ...GraphIdentifier name type }"

    public const val OPERATION_NAME: String = "HomeGraphs"

    /**
     * Sets the fields named in block on a QueryBuilder and lets the resolver fill every other
     * field in __root; with the defaults, all values come from DefaultFakeResolver over the whole
     * schema.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): HomeGraphsQuery.Data = buildData(
      HomeGraphsQuery_ResponseAdapter.Data,
      HomeGraphsQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}
