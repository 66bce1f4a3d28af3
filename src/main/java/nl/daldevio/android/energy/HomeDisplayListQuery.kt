/*
 * Models a GraphQL query that lists the displays of one home, given its integer id, with each
 * display's model, name, online state and identifier. The query object carries homeId as its only
 * variable and writes it out through the variables adapter. adapter() reads the response into
 * nested Data, Home and Display values, and rootField gives the selection set that guides that
 * read. Data stays null-safe at the top, because home is null if no home comes back. The
 * companion's Data function puts together the same nested shape from a fake resolver and a builder
 * block, so no server is needed.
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

import nl.daldevio.android.energy.adapter.HomeDisplayListQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.HomeDisplayListQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.HomeDisplayListQuerySelections
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

data class HomeDisplayListQuery(
  val homeId: Int
) : Query<HomeDisplayListQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes homeId under the $homeId name declared in OPERATION_DOCUMENT, so that name and this
    // adapter have to agree.
    HomeDisplayListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = HomeDisplayListQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
          CompiledField.Builder(name = "data", type = nl.daldevio.android.energy.type.Query.type)
    .selections(HomeDisplayListQuerySelections.__root).build()

  data class Data(
    val home: Home?
  ) : Query.Data {
    // Unlike home, displays is not nullable, so a returned home always carries a list, which may
    // be empty.
    data class Home(
      val displays: List<Display>
    ) {
      /**
       * Only model and onlineState may be null. Name and identifier are always present for each
       * display in the response.
       */
      data class Display(
        val model: String?,
        val name: String,
        val onlineState: DeviceOnlineState?,
        val identifier: String
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "f8864eb51f84ef0ebe47f023e3cb638e6ed07a67550481c4548036fea83caeed"

    const val OPERATION_NAME: String = "HomeDisplayList"

    val OPERATION_DOCUMENT: String
      get() = "query HomeDisplayList(\$homeId: Int!) { home(id: \$homeId) { displays { model name onlineState identifier } } }"

    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {}
    ): Data {
      // Values set in block take precedence over the resolver, which supplies every selected field
      // the block leaves unset, down to each Display.
      return buildData(
              HomeDisplayListQuery_ResponseAdapter.Data,
              HomeDisplayListQuerySelections.__root,
              "Query",
              GlobalBuilder.buildQuery(block),
              resolver,
              __CustomScalarAdapters
      )
    }
  }
}
