/*
 * Describes one GraphQL query that asks when the tariffs of the home picked by homeId were last
 * updated. Apollo calls serializeVariables to write homeId into the request and sends the document
 * text. It then reads the JSON response through adapter() into Data, where home and its
 * tariffsUpdatedAt may each be null. rootField pairs the same selections with the schema's Query
 * type, and the companion's Data function builds a Data from fake values.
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
import java.io.IOException
import nl.daldevio.android.energy.adapter.TariffsUpdatedAtQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.TariffsUpdatedAtQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.TariffsUpdatedAtQuerySelections
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery
import org.joda.time.DateTime

/**
 * Because this is a data class, two queries with the same homeId compare as equal.
 */
data class TariffsUpdatedAtQuery(
  val homeId: Int,
) : Query<TariffsUpdatedAtQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TariffsUpdatedAtQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes a JSON object rather than a bare
   * value.
   */
  override fun adapter(): Adapter<Data> = TariffsUpdatedAtQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  )
  .selections(TariffsUpdatedAtQuerySelections.__root)
  .build()

  data class Data(
    val home: Home?,
  ) : Query.Data {
    data class Home(
      val tariffsUpdatedAt: DateTime?,
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "95e104553045685646f5f44ad2a058c4f2ebabf025991ee3ed291d1a446524af"

    /**
     * The escaped $ keeps $homeId literal instead of letting Kotlin interpolate it; home(id:)
     * takes the non-null Int variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "query TariffsUpdatedAt(\$homeId: Int!) { home(id: \$homeId) { tariffsUpdatedAt } }"

    const val OPERATION_NAME: String = "TariffsUpdatedAt"

    /**
     * The function shares the name Data, so callers can write TariffsUpdatedAtQuery.Data { ... }.
     * The block sets fields through a QueryBuilder, and the resolver fills any field the block
     * leaves unset.
     */
    @Throws(IOException::class)
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {}
    ): Data = buildData(
        TariffsUpdatedAtQuery_ResponseAdapter.Data,
        TariffsUpdatedAtQuerySelections.__root,
        "Query",
        GlobalBuilder.buildQuery(block),
        resolver,
        __CustomScalarAdapters
     )
  }
}
