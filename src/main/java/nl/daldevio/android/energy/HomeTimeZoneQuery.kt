/*
 * Describes a GraphQL query that reads one home's time zone string by its integer id. The Apollo
 * runtime gets the operation id, document and name from the companion constants. It serializes
 * homeId through the variables adapter and parses the response through the response adapter into
 * Data and Home. The companion's Data function builds a response object from a fake resolver and
 * an optional QueryBuilder block, for use without a server.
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
import nl.daldevio.android.energy.adapter.HomeTimeZoneQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.HomeTimeZoneQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.HomeTimeZoneQuerySelections
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

public data class HomeTimeZoneQuery(
  public val homeId: Int,
) : Query<HomeTimeZoneQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Puts homeId into the JSON variables object, passing the custom scalar adapters through
    // unchanged.
    HomeTimeZoneQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = HomeTimeZoneQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  )
      .selections(HomeTimeZoneQuerySelections.__root)
      .build()

  /**
   * home is null when the response has no home for homeId; timezone is non-null whenever home is
   * present.
   */
  public data class Data(
    public val home: Home?,
  ) : Query.Data {
    public data class Home(
      public val timezone: String,
    )
  }

  public companion object {
    public const val OPERATION_ID: String =
        "84d9027df1e302b6a49e0b74c0b68e617ab6e7c2d4edd6a342117b3c4cf6d782"

    /**
     * The escaped dollar signs keep $homeId as a GraphQL variable instead of Kotlin string
     * interpolation.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query HomeTimeZone(\$homeId: Int!) { home(id: \$homeId) { timezone } }"

    public const val OPERATION_NAME: String = "HomeTimeZone"

    /**
     * block sets only the fields it names; the resolver supplies the rest, such as timezone when
     * it is left unset.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): HomeTimeZoneQuery.Data = buildData(
      HomeTimeZoneQuery_ResponseAdapter.Data,
      HomeTimeZoneQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}
