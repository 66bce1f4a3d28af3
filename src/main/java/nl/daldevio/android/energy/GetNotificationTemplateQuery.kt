/*
 * Describes a GraphQL query that looks up one source of a home by identifier and returns its name,
 * graph identifier and graph type in nested Data classes. Apollo sends the document, with homeId
 * and sourceId written by serializeVariables, and parses the reply through adapter(). rootField
 * attaches the matching selections under the schema's Query type. A companion Data builder makes
 * instances from a fake resolver.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.adapter.GetNotificationTemplateQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.GetNotificationTemplateQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.GetNotificationTemplateQuerySelections
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.buildQuery
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema

data class GetNotificationTemplateQuery(
  val homeId: Int,
  val sourceId: String,
) : Query<GetNotificationTemplateQuery.Data> {
  data class Data(
    val home: Home?,
  ) : Query.Data {
    /**
     * source is nullable, so an identifier that matches nothing yields Home(source = null); name,
     * graphIdentifier and graphType may each be null as well.
     */
    data class Home(
      val source: Source?,
    ) {
      data class Source(
        val name: String?,
        val graphIdentifier: String?,
        val graphType: GraphType?,
      )
    }
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetNotificationTemplateQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetNotificationTemplateQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Query, and its selections cover home,
   * source and the three source fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Query.type
  ).
     selections(GetNotificationTemplateQuerySelections.__root).
     build()

  companion object {
    const val OPERATION_ID: String = "66768cb3bbd5224fa8dbfc6db391e5c0cec57f6fdd860697878f85f527344bc3"

    // ${'$'} puts a literal dollar sign in the text, so $homeId and $sourceId stay GraphQL
    // variables and are not read as Kotlin templates.
    val OPERATION_DOCUMENT: String
      get() = "query GetNotificationTemplate(${'$'}homeId: Int!, ${'$'}sourceId: String!) { home(id: ${'$'}homeId) { source(identifier: ${'$'}sourceId) { name graphIdentifier graphType } } }"

    const val OPERATION_NAME: String = "GetNotificationTemplate"

    // With no arguments, every field is filled by the default fake resolver; block can set values
    // first, and buildData parses them with the same adapter used for real replies.
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = buildData(
        GetNotificationTemplateQuery_ResponseAdapter.Data,
        GetNotificationTemplateQuerySelections.__root,
        "Query",
        GlobalBuilder.buildQuery(block),
        resolver,
        __CustomScalarAdapters
    )
  }
}
