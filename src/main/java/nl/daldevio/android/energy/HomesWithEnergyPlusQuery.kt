/*
 * Defines a GraphQL query without variables that asks for every home's id and hasEnergyPlus flag,
 * for the Apollo Kotlin runtime. The runtime reads the document, id and name from the companion
 * constants. It parses the JSON response through the generated response adapter into Data, and
 * rootField gives it the compiled selection set to walk. The companion's Data function builds fake
 * results by filling those same selections from a QueryBuilder block and a resolver, with no
 * server response.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import nl.daldevio.android.energy.adapter.HomesWithEnergyPlusQuery_ResponseAdapter
import nl.daldevio.android.energy.selections.HomesWithEnergyPlusQuerySelections
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.buildQuery
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema

public class HomesWithEnergyPlusQuery() : Query<HomesWithEnergyPlusQuery.Data> {
  /**
   * The class has no properties, so any two instances are equal and equality and hashing depend
   * only on the class.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun adapter(): Adapter<Data> = HomesWithEnergyPlusQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  )
  .selections(HomesWithEnergyPlusQuerySelections.__root)
  .build()

  /**
   * Left empty because the operation declares no variables, so nothing is written to the variables
   * JSON.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  public companion object {
    public const val OPERATION_ID: String =
        "9499019aa599086ac6ce1be1f6bda38dfa81c379fca353d28d19f1a8d828f8f8"

    /**
     * The getter returns the same literal on each call, and its selections must line up with the
     * fields declared in Data.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query HomesWithEnergyPlus { homes { id hasEnergyPlus } }"

    public const val OPERATION_NAME: String = "HomesWithEnergyPlus"

    /**
     * Builds fake Data for tests. Values set in block are used as given, and any others come from
     * resolver, which by default is a DefaultFakeResolver over the whole schema.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {}
    ): Data = buildData(
      HomesWithEnergyPlusQuery_ResponseAdapter.Data,
      HomesWithEnergyPlusQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters,
    )
  }

  /**
   * The list and both Home fields are non-null, so a response missing any of them cannot be mapped
   * to this type.
   */
  public data class Data(
    public val homes: List<Home>,
  ) : Query.Data {
    public data class Home(
      public val id: Int,
      public val hasEnergyPlus: Boolean,
    )
  }
}
