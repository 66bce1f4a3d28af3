/*
 * Defines the Apollo GraphQL query that fetches every home's id and optional name, with no
 * variables. Apollo sends the operation using id, document and name. It parses the JSON reply
 * through the response adapter into Data, whose homes list mirrors the selection set. rootField
 * describes the selected fields against the schema's Query type. The companion builds Data from a
 * FakeResolver without a network call.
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
import nl.daldevio.android.energy.adapter.HomesQuery_ResponseAdapter
import nl.daldevio.android.energy.selections.HomesQuerySelections
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

class HomesQuery(
) : Query<HomesQuery.Data> {
    /**
     * Matches the selection "homes { id name }": id is a non-null Int and name may be null.
     */
    data class Data(
      val homes: List<Home>
    ) : Query.Data {
      data class Home(
        val id: Int,
        val name: String?
      )
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      // Does not have variables
    }

    override fun adapter(): Adapter<Data> = HomesQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = nl.daldevio.android.energy.type.Query.type
    )
    .selections(HomesQuerySelections.__root)
    .build()

    /**
     * With no variables, every instance is equal to every other. hashCode uses only the class, so
     * equal instances hash alike.
     */
    override fun equals(other: kotlin.Any?): Boolean = other != null && this::class == other::class

    override fun hashCode(): Int = this::class.hashCode()

    companion object {
      const val OPERATION_ID: String =
          "1ca982683d85fe62ee20133ed8a48b29382cf736eccb88bcb51b718ed972bb2b"

      const val OPERATION_NAME: String = "Homes"

      // This text is what document() returns. Its fields must stay in line with Data, the response
      // adapter and the selections.
      val OPERATION_DOCUMENT: String
        get() = "query Homes { homes { id name } }"

      // The default resolver fills fields from the schema. The block can set chosen fields on the
      // Query builder before buildData turns the result into Data through the response adapter.
      fun Data(
          resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
          block: QueryBuilder.() -> kotlin.Unit = {}
      ): Data = buildData(
          HomesQuery_ResponseAdapter.Data,
          HomesQuerySelections.__root,
          "Query",
          GlobalBuilder.buildQuery(block),
          resolver,
          __CustomScalarAdapters
      )
    }
  }
