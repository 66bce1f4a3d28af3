/*
 * Defines a GraphQL query that, for one home id, fetches the home's startMonth and every extended
 * tariff with its identifier, category, optional name and start date. homeId is the only variable,
 * so two instances with the same id are equal and send the same request. The runtime writes
 * variables via serializeVariables, sends the document or id, and parses the reply through
 * adapter() into the nested Data classes. These follow the selections tree from rootField(). The
 * companion's Data builds fake replies for tests.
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
import nl.daldevio.android.energy.adapter.TariffsListQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.TariffsListQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.TariffsListQuerySelections
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.TariffCategory
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery
import org.joda.time.DateTime

data class TariffsListQuery(
  val homeId: Int,
) : Query<TariffsListQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes {"homeId": ...} from this instance, matching the single $homeId variable declared in
   * OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      TariffsListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = TariffsListQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", nl.daldevio.android.energy.type.Query.type)
      .selections(TariffsListQuerySelections.__root).build()

  /**
   * Only home and name are nullable. When home is present, startMonth, extendedTariffs and the all
   * list must be present; the list may be empty.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    data class Home(
      val startMonth: Int,
      val extendedTariffs: ExtendedTariffs,
    ) {
      data class ExtendedTariffs(
        val all: List<All>,
      ) {
        data class All(
          val tariffIdentifier: String,
          val category: TariffCategory,
          val name: String?,
          val startDate: DateTime,
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "42062bc3df89fd8020319da095a73b800926200194253371e2becb278240f2b8"

    const val OPERATION_NAME: String = "TariffsList"

    /**
     * Interpolates OPERATION_NAME to give "query TariffsList($homeId: Int!)". The escaped dollars
     * keep homeId a GraphQL variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "query $OPERATION_NAME(\$homeId: Int!) { home(id: ${'$'}homeId) { startMonth extendedTariffs { all { tariffIdentifier category name startDate } } } }"

    @Suppress("NAME_SHADOWING")
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = buildData(TariffsListQuery_ResponseAdapter.Data, TariffsListQuerySelections.__root, "Query",
        GlobalBuilder.buildQuery(block), resolver, __CustomScalarAdapters)
  }
}
