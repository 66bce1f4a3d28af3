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
import nl.daldevio.android.energy.adapter.SolarInverterStateQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.SolarInverterStateQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.SolarInverterStateQuerySelections
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

/**
 * Both variables are non-null in the document (Int!, String!), matching these non-null properties.
 */
data class SolarInverterStateQuery(
  val homeId: Int,
  val identifier: String,
) : Query<SolarInverterStateQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      SolarInverterStateQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = SolarInverterStateQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", nl.daldevio.android.energy.type.Query.type)
      .selections(SolarInverterStateQuerySelections.__root).build()

  /**
   * Every level may be null: no home for homeId, no inverter for identifier, or no online state.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    data class Home(
      val solarInverter: SolarInverter?,
    ) {
      data class SolarInverter(
        val onlineState: DeviceOnlineState?,
      )
    }
  }

  companion object {
    /**
     * Returned by id() to identify this operation; keep it paired with OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String = "76a1ad5cefa0e4659667dd1ad6a125249295e71ea8b88bfa981b1ff278dd8b97"

    const val OPERATION_NAME: String = "SolarInverterState"

    /**
     * Kotlin interpolates $OPERATION_NAME, giving "query SolarInverterState(...", while \$ and
     * ${'$'} emit a literal dollar so $homeId and $identifier reach the server as GraphQL
     * variables.
     */
    val OPERATION_DOCUMENT: String
      get() = "query $OPERATION_NAME(\$homeId: Int!, \$identifier: String!) { home(id: ${'$'}homeId) { solarInverter(identifier: ${'$'}identifier) { onlineState } } }"

    /**
     * Builds Data without a server; fields set in block are kept, the rest come from resolver.
     */
    @Suppress("NAME_SHADOWING")
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = buildData(SolarInverterStateQuery_ResponseAdapter.Data, SolarInverterStateQuerySelections.__root,
        "Query", GlobalBuilder.buildQuery(block), resolver, __CustomScalarAdapters)
  }
}
