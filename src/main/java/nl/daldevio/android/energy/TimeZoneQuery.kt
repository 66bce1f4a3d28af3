/*
 * Describes a GraphQL query for the Apollo Kotlin client that fetches the time zone and optional
 * name of one home, chosen by homeId. The client calls serializeVariables to write homeId as JSON
 * and sends document() under name() and id(). It then parses the reply through adapter() into
 * Data, whose home is null when the server returns none. The companion's Data factory builds the
 * same shape from a fake resolver, so tests need no network call.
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

import nl.daldevio.android.energy.adapter.TimeZoneQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.TimeZoneQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.TimeZoneQuerySelections
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

data class TimeZoneQuery(
  val homeId: Int
) : Query<TimeZoneQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated adapter writes homeId from this instance, and its key must match $homeId in
    // the document.
    TimeZoneQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = TimeZoneQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", nl.daldevio.android.energy.type.Query.type)
      .selections(TimeZoneQuerySelections.__root)
      .build()

  /**
   * Only home is nullable at the top, so callers must null-check it before reading the required
   * timezone.
   */
  data class Data(
    val home: Home?
  ) : Query.Data {
    data class Home(
      val timezone: String,
      val name: String?
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "5beb7b91a679232f8e5723beecd84cdf0fc2ac26a625fa7be52ef58149a81a4a"

    /**
     * The getter rebuilds the string on each access, and the backslash escapes keep $homeId
     * literal instead of making it a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query TimeZone(\$homeId: Int!) { home(id: \$homeId) { timezone name } }"

    const val OPERATION_NAME: String = "TimeZone"

    /**
     * Uses the same response adapter and selections as a real reply, so fields set in block keep
     * their values and resolver invents the rest.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(
          __Schema.all,
      ),
      block: QueryBuilder.() -> Unit = {},
    ): Data = buildData(
        TimeZoneQuery_ResponseAdapter.Data,
        TimeZoneQuerySelections.__root,
        "Query",
        GlobalBuilder.buildQuery(block),
        resolver,
        __CustomScalarAdapters,
    )
  }
}
