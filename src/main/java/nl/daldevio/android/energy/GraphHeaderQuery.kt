/*
 * Describes a GraphQL query that fetches a home's graph header for a period, along with the Kotlin
 * model its response is parsed into. The query object holds the variables and gives the client its
 * id, its document text and its name. It hands variable serialization and response parsing to
 * generated adapters and selections. The nested Data classes mirror the selection path home,
 * graph, header and values, and they implement the GraphHeader and GraphHeaderValue fragment
 * interfaces, so callers can treat them as fragments.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import nl.daldevio.android.energy.adapter.GraphHeaderQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.GraphHeaderQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.GraphHeader
import nl.daldevio.android.energy.fragment.GraphHeaderValue
import nl.daldevio.android.energy.selections.GraphHeaderQuerySelections
import nl.daldevio.android.energy.type.GraphHeaderQueryFlag
import nl.daldevio.android.energy.type.GraphHeaderValueArrow
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

/**
 * The constructor parameters are the query variables, in the order the document declares them;
 * period is typed Any, and the document expects a non-null TsdbPeriod for it.
 */
data class GraphHeaderQuery(
      val homeId: Int,
      val graphIdentifier: String,
      val period: Any,
      val flags: Optional<List<GraphHeaderQueryFlag>?> = Optional.Absent
    ) : Query<GraphHeaderQuery.Data> {

    companion object {
        const val OPERATION_ID: String =
                "cbf4a3a16632807fde6bc3f48bdf74ffe6106d94701fc96dd5d1dea5a88fe039"

        /**
         * The document sends the operation and both fragments as one string, and the fragment
         * names in it must match the spreads in the header and values selections.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query GraphHeader(${'$'}homeId: Int!, ${'$'}graphIdentifier: String!, ${'$'}period: TsdbPeriod!, ${'$'}flags: [GraphHeaderQueryFlag!]) { home(id: ${'$'}homeId) { graph(identifier: ${'$'}graphIdentifier) { header(period: ${'$'}period, flags: ${'$'}flags) { __typename ...GraphHeader } } } }  fragment GraphHeaderValue on GraphHeaderValue { value unit arrow color }  fragment GraphHeader on GraphHeader { values { __typename ...GraphHeaderValue } costs isSingleValue }"

        const val OPERATION_NAME: String = "GraphHeader"

        /**
         * Builds a Data tree without a server: buildData walks the root selections, takes the
         * values set in block through the QueryBuilder, and asks the resolver for every field left
         * unset; it can throw IOException.
         */
        @Throws(IOException::class)
        fun Data(
            resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
            block: (QueryBuilder.() -> Unit) = {}
        ): Data {
            return buildData(
                GraphHeaderQuery_ResponseAdapter.Data,
                GraphHeaderQuerySelections.__root,
                "Query",
                GlobalBuilder.buildQuery(block),
                resolver,
                __CustomScalarAdapters
            )
        }
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters) {
        // Writes this object's variables as JSON, relying on the custom scalar adapters for any
        // scalar types.
        GraphHeaderQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the response adapter so the client parses the JSON object into a Data instance.
     */
    override fun adapter(): Adapter<Data> = GraphHeaderQuery_ResponseAdapter.Data.obj()

    /**
     * Describes the response root as a field named "data" of the schema Query type, carrying the
     * same root selections that buildData uses.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = nl.daldevio.android.energy.type.Query.type
    )
    .selections(selections = GraphHeaderQuerySelections.__root)    
    .build()
  

  /**
   * Each level is nullable, so a missing home, graph or header shows up as null here rather than
   * failing the whole response.
   */
  data class Data(
    val home: Home?
  ) : Query.Data {
    data class Home(
      val graph: Graph?
    ) {
      data class Graph(
        val header: Header?
      ) {
        /**
         * Header implements GraphHeader, so its values, costs and isSingleValue also meet that
         * fragment's contract.
         */
        data class Header(
          val __typename: String,
          override val values: List<Value>,
          override val costs: String?,
          override val isSingleValue: Boolean
        ) : GraphHeader {
          @Suppress("UNCHECKED_CAST")
          companion object {
              /**
               * Since Header always implements GraphHeader, the type check here always passes and
               * this function returns the receiver, never null.
               */
              fun Header.graphHeader(): nl.daldevio.android.energy.fragment.GraphHeader? {
                  if(this is nl.daldevio.android.energy.fragment.GraphHeader) {
                    return this
                  }
                  return null
            }
          }

          /**
           * Value implements both GraphHeaderValue and GraphHeader.Value, which lets Header's
           * List<Value> override the fragment's values property.
           */
          data class Value(
            override val __typename: String,
            override val value: String?,
            override val unit: String?,
            override val arrow: GraphHeaderValueArrow?,
            override val color: String
          ) : GraphHeaderValue, GraphHeader.Value {
            @Suppress("UNCHECKED_CAST")
            companion object {
                /**
                 * Like graphHeader(), this always returns the receiver, because Value implements
                 * GraphHeaderValue.
                 */
                fun Value.graphHeaderValue(): nl.daldevio.android.energy.fragment.GraphHeaderValue? {
                    if(this is nl.daldevio.android.energy.fragment.GraphHeaderValue) {
                      return this
                    }
                    return null
              }
            }
          }
        }
      }
    }
  }
}
