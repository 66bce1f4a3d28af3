/*
 * Describes a GraphQL query that fetches one solar inverter of one home, looked up by the home's
 * numeric id and the inverter's string identifier. Apollo calls serializeVariables to send both
 * values, then parses the response with adapter() into the nested Data classes. rootField ties the
 * selection set to the schema's Query type. The companion supplies the operation constants and a
 * Data builder that produces fake responses.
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

import nl.daldevio.android.energy.adapter.SolarInverterDetailsQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.SolarInverterDetailsQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.SolarInverterDetailsQuerySelections
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.SolarInverterPlatform
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

data class SolarInverterDetailsQuery(
  val homeId: Int,
  val inverterId: String,
) : Query<SolarInverterDetailsQuery.Data> {
  /**
   * Returns the fixed hash of the operation, which Apollo can send in place of the full document.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes homeId and inverterId as the query's variables, which the document declares as non-null
   * Int and String.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SolarInverterDetailsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SolarInverterDetailsQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the root selections under the schema's Query type, which Apollo's normalized cache
   * can use to read and write this response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  )
    .selections(SolarInverterDetailsQuerySelections.__root)
    .build()

  /**
   * Both home and solarInverter may be null, as may readings, while sources is always a list.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    data class Home(
      val solarInverter: SolarInverter?,
    ) {
      data class SolarInverter(
        val platform: SolarInverterPlatform,
        val name: String?,
        val subtitle: String,
        val onlineState: DeviceOnlineState?,
        val readings: List<Reading>?,
        val sources: List<Source>,
      ) {
        data class Reading(
          val displayString: String,
        )

        data class Source(
          val name: String?,
          val icon: Icon,
          val identifier: String,
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "e781de221d4ae44b0a7f5503b18faf243b4fbdf2a63a3e4c57be237d75278862"

    /**
     * The ${'$'} form puts a literal dollar sign into the string so that Kotlin does not read
     * $homeId as a template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SolarInverterDetails(${'$'}homeId: Int!, ${'$'}inverterId: String!) { home(id: ${'$'}homeId) { solarInverter(identifier: ${'$'}inverterId) { platform name subtitle onlineState readings { displayString } sources { name icon identifier } } } }"

    const val OPERATION_NAME: String = "SolarInverterDetails"

    /**
     * Builds a Data instance without a server: values set in block are used, and the resolver
     * supplies fake values for the rest from the schema.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = buildData(
      SolarInverterDetailsQuery_ResponseAdapter.Data,
      SolarInverterDetailsQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}
