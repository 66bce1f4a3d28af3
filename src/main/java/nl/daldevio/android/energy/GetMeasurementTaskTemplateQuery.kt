/*
 * Describes a GraphQL query that takes a home id and a device identifier and returns that device's
 * name and icon, plus the home's list of measurement task sources, as nested immutable Data
 * classes. The Apollo runtime takes the request text from document() and its key from id() and
 * name(), and writes homeId and deviceId with serializeVariables. It then reads the JSON reply
 * through adapter(), while rootField attaches the selection tree for the same shape. The companion
 * Data builder fills that shape from a fake resolver, so instances can exist without a server.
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
import nl.daldevio.android.energy.adapter.GetMeasurementTaskTemplateQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.GetMeasurementTaskTemplateQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.GetMeasurementTaskTemplateQuerySelections
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.buildQuery
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema

/**
 * homeId and deviceId fill the non-null $homeId: Int! and $deviceId: String! variables; as a data
 * class, two queries with equal values compare equal.
 */
data class GetMeasurementTaskTemplateQuery(
  val homeId: Int,
  val deviceId: String,
) : Query<GetMeasurementTaskTemplateQuery.Data> {
  data class Data(
    val home: Home?,
  ) : Query.Data {
    /**
     * home and device are nullable, so a missing home or an unmatched device identifier gives null
     * here; measurementTaskSources itself is a non-null list, though each entry's fields may be
     * null.
     */
    data class Home(
      val device: Device?,
      val measurementTaskSources: List<MeasurementTaskSource>,
    ) {
      data class Device(
        val name: String?,
        val icon: Icon,
      )

      data class MeasurementTaskSource(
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
    GetMeasurementTaskTemplateQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetMeasurementTaskTemplateQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Query.type
  ).
     selections(GetMeasurementTaskTemplateQuerySelections.__root).
     build()

  companion object {
    const val OPERATION_ID: String = "362814364eecbb1c0085632bc5848434cef6aabcdd02ccab2d0c53bd745db0ec"

    // The getter rebuilds the string on each access, and ${'$'} yields a literal dollar sign so
    // $homeId and $deviceId are not read as Kotlin string templates.
    val OPERATION_DOCUMENT: String
      get() = "query GetMeasurementTaskTemplate(${'$'}homeId: Int!, ${'$'}deviceId: String!) { home(id: ${'$'}homeId) { device(identifier: ${'$'}deviceId) { name icon } measurementTaskSources { name graphIdentifier graphType } } }"

    const val OPERATION_NAME: String = "GetMeasurementTaskTemplate"

    // With the defaults, every field gets a value from the schema-based fake resolver; block sets
    // chosen fields first, and buildData runs the result through the same adapter and selections
    // used for real replies.
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = buildData(
        GetMeasurementTaskTemplateQuery_ResponseAdapter.Data,
        GetMeasurementTaskTemplateQuerySelections.__root,
        "Query",
        GlobalBuilder.buildQuery(block),
        resolver,
        __CustomScalarAdapters
    )
  }
}
