/*
 * Defines a paged GraphQL query for the historic events of one home, sent with Apollo Kotlin. An
 * instance holds the variables; the runtime writes them through serializeVariables, sends the
 * document or its id, and reads the reply through adapter() into the nested Data classes. The
 * document binds cursor to after and amount to first, so the endCursor of one page can be passed
 * back as cursor to fetch the next.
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

import nl.daldevio.android.energy.adapter.HistoricEventsQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.HistoricEventsQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.HistoricEventsQuerySelections
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.HistoricEventIcon
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

import org.joda.time.DateTime

/**
 * Fetches a page of historic events of a home
 */
data class HistoricEventsQuery(
  val homeId: Int,
  val cursor: Optional<String?> = Optional.Absent,
  val amount: Int,
) : Query<HistoricEventsQuery.Data> {
  /**
   * home is nullable, so code reading a reply must handle a response that has no home.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    data class Home(
      val currency: CurrencyCode,
      val historicEvents: HistoricEvents,
    ) {
      data class HistoricEvents(
        val edges: List<Edge>,
        val pageInfo: PageInfo,
      ) {
        data class Edge(
          val node: Node,
        ) {
          data class Node(
            val title: String,
            val message: String,
            val icon: HistoricEventIcon,
            val timestamp: DateTime,
            val isError: Boolean,
          )
        }

        /**
         * While hasNextPage is true, endCursor is the value to send as cursor for the following
         * request; it may be null.
         */
        data class PageInfo(
          val hasNextPage: Boolean,
          val endCursor: String?,
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "eb1331d10aefafb7f48351f311c64a03935c6cd405fd7b2469465589c2aa056a"

    const val OPERATION_NAME: String = "HistoricEvents"

    /**
     * ${'$'} puts a literal dollar sign in the text, so $homeId, $cursor and $amount reach the
     * server as GraphQL variables instead of being interpolated by Kotlin.
     */
    val OPERATION_DOCUMENT: String
      get() = /* GraphQL */ "query HistoricEvents(${'$'}homeId: Int!, ${'$'}cursor: String, ${'$'}amount: Int!) { home(id: ${'$'}homeId) { currency historicEvents(after: ${'$'}cursor, first: ${'$'}amount) { edges { node { title message icon timestamp isError } } pageInfo { hasNextPage endCursor } } } }"

    /**
     * Builds a Data value without a network call: the resolver supplies field values, defaulting
     * to ones derived from the schema, and block can set chosen fields through QueryBuilder.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: QueryBuilder.() -> Unit = {}): HistoricEventsQuery.Data = buildData(
            HistoricEventsQuery_ResponseAdapter.Data,
            HistoricEventsQuerySelections.__root,
            "Query",
            GlobalBuilder.buildQuery(block),
            resolver,
            __CustomScalarAdapters
    )
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    HistoricEventsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<HistoricEventsQuery.Data> = HistoricEventsQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the root of the response as a field named data of the Query type, carrying the same
   * selections the response adapter reads.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = nl.daldevio.android.energy.type.Query.type
      ).
      selections(HistoricEventsQuerySelections.__root).
      build()
}
