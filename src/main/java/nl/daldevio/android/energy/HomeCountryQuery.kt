/*
 * Models a GraphQL query that fetches the country of one home, given its integer id, on the Apollo
 * runtime. The query object holds homeId and writes it out through the variables adapter. It
 * parses the response JSON into Data through the response adapter, where home is null if the
 * server returns no home. rootField joins the schema's Query type to the selection set used when
 * reading the response. The companion's Data function builds a Data value from a fake resolver and
 * a builder block, with no request sent.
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

import nl.daldevio.android.energy.adapter.HomeCountryQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.HomeCountryQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.HomeCountryQuerySelections
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

data class HomeCountryQuery(
  val homeId: Int
) : Query<HomeCountryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Sends homeId as the $homeId variable, which the document declares as Int!, so a value is
    // always required.
    HomeCountryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the object adapter so that it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = HomeCountryQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
          CompiledField.Builder(name = "data", type = nl.daldevio.android.energy.type.Query.type)
    .selections(HomeCountryQuerySelections.__root).build()

  data class Data(
    val home: Home?
  ) : Query.Data {
    data class Home(
      val country: String
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "8f5872ece645926d25105145c7d8c3282dc70852519d4e2ff9083ab2cf11fd7c"

    const val OPERATION_NAME: String = "homeCountry"

    val OPERATION_DOCUMENT: String
      get() = "query homeCountry(\$homeId: Int!) { home(id: \$homeId) { country } }"

    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {}
    ): Data {
      // Walks the __root selections from the "Query" type, takes the fields set in block, and asks
      // resolver for every field the block leaves out.
      return buildData(
              HomeCountryQuery_ResponseAdapter.Data,
              HomeCountryQuerySelections.__root,
              "Query",
              GlobalBuilder.buildQuery(block),
              resolver,
              __CustomScalarAdapters
      )
    }
  }
}
