/*
 * Describes the GraphQL query for the Apollo Kotlin runtime that fetches the identifier and name
 * of one device of a home, chosen by home id and device identifier. It follows the same path as
 * the solar query: variables go out through the variables adapter, and responses come back through
 * adapter() into Data, Home and Device. Device is a plain class here because the query asks for no
 * type-specific fields.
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
import nl.daldevio.android.energy.adapter.GetTimerTaskTemplateQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.GetTimerTaskTemplateQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.GetTimerTaskTemplateQuerySelections
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

data class GetTimerTaskTemplateQuery(
        val homeId: Int,
        val deviceId: String,
) : Query<GetTimerTaskTemplateQuery.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  ).selections(selections = GetTimerTaskTemplateQuerySelections.__root).build()

  data class Data(
    val home: Home?
  ) : Query.Data {
    data class Home(
      val device: Device?
    ) {
      /**
       * No __typename is selected, so there is only one concrete shape; home and device are still
       * nullable, and callers must handle either being absent.
       */
      data class Device(
        val identifier: String,
        val name: String?
      )
    }
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes homeId and deviceId into the request's variables object; both are built-in scalars,
    // but the custom scalar adapters are passed along anyway.
    GetTimerTaskTemplateQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetTimerTaskTemplateQuery_ResponseAdapter.Data.obj()

  companion object {
    const val OPERATION_ID: String = "6231b24fea1a8561c37a25611e269bf5a77d817f2670b2974a21d82948ac4a71"

    const val OPERATION_NAME: String = "GetTimerTaskTemplate"

    val OPERATION_DOCUMENT: String
      get() = "query GetTimerTaskTemplate(${'$'}homeId: Int!, ${'$'}deviceId: String!) { home(id: ${'$'}homeId) { device(identifier: ${'$'}deviceId) { identifier name } } }"

    // Test helper: fields set in the block are kept, and the resolver supplies every other value
    // before the response adapter turns the result into Data.
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: QueryBuilder.() -> Unit = {}): Data = buildData(GetTimerTaskTemplateQuery_ResponseAdapter.Data, GetTimerTaskTemplateQuerySelections.__root, "Query", GlobalBuilder.buildQuery(block), resolver, __CustomScalarAdapters)
  }
}
