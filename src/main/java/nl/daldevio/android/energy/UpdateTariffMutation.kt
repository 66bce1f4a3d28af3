/*
 * Wraps the UpdateTariff GraphQL mutation for one home. Apollo calls serializeVariables to write
 * homeId and input through the generated variables adapter and sends the document text. It then
 * reads the reply through adapter() into the nested Data, Home and UpdateTariff classes.
 * rootField() gives the same selection tree, rooted at the schema's Mutation type, to code that
 * walks the response field by field. The companion's Data function builds a Data value without a
 * server by running a builder block and filling the remaining fields from a fake resolver.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.adapter.UpdateTariffMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.UpdateTariffMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.UpdateTariffMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.UpdateTariffInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class UpdateTariffMutation(
  val homeId: Int,
  val input: UpdateTariffInput
) : Mutation<UpdateTariffMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The JSON keys written here must line up with $homeId and $input in OPERATION_DOCUMENT. Both
    // are declared non-null there (Int! and UpdateTariffInput!), matching the two non-nullable
    // constructor properties.
    UpdateTariffMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = UpdateTariffMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type
  ).selections(UpdateTariffMutationSelections.__root).build()

  /**
   * The shape mirrors the selection in the document: data.home.updateTariff.isSuccessful and
   * data.home.updateTariff.message. None of the levels is nullable.
   */
  public data class Data(
    public val home: Home
  ) : Mutation.Data {
    public data class Home(
      public val updateTariff: UpdateTariff
    ) {
      public data class UpdateTariff(
        public val isSuccessful: Boolean,
        public val message: String
      )
    }
  }

  public companion object {
    public const val OPERATION_ID: String = "a1ddde5604f6028f965638d8ed0b672336121e0e5f269b8e848fa003163fe8dd"

    /**
     * ${'$'} yields a literal dollar sign. A bare $homeId inside a Kotlin string would be read as
     * a template and replaced by the value of a Kotlin variable.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation UpdateTariff(${'$'}homeId: Int!, ${'$'}input: UpdateTariffInput!) { home(id: ${'$'}homeId) { updateTariff(input: ${'$'}input) { isSuccessful message } } }"

    public const val OPERATION_NAME: String = "UpdateTariff"

    /**
     * The block sets chosen fields on a MutationBuilder, and the resolver supplies any field left
     * unset. "Mutation" is passed as the root type name so the result matches the __root
     * selections.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data {
      val adapter = UpdateTariffMutation_ResponseAdapter.Data
      val selections = UpdateTariffMutationSelections.__root
      val typename = "Mutation"
      val data = GlobalBuilder.buildMutation(block)
      return buildData(adapter, selections, typename, data, resolver,
          __CustomScalarAdapters)
    }
  }
}
