/*
 * Models a single GraphQL mutation that registers a solar inverter from an input type carrying an
 * API key, returning a result and an optional subject identifier. The variables adapter serializes
 * input, and the response adapter decodes the reply. rootField() supplies the selection tree that
 * the response and the companion builder share. That builder creates a Data value offline, taking
 * field values from a MutationBuilder block and a FakeResolver.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.adapter.AddGrowattInverterMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.AddGrowattInverterMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.AddGrowattInverterMutationSelections
import nl.daldevio.android.energy.type.AddGrowattInverterWithApiKeyInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class AddGrowattInverterMutation(
  val input: AddGrowattInverterWithApiKeyInput,
) : Mutation<AddGrowattInverterMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Only input lives on this data class, so the variables adapter can serialize nothing else from
   * this instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddGrowattInverterMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Wrapping with obj() makes the Data adapter read a JSON object for the reply's data field.
   */
  override fun adapter(): Adapter<AddGrowattInverterMutation.Data> =
      AddGrowattInverterMutation_ResponseAdapter.Data.obj()

  /**
   * The root is a field named data of the schema's Mutation type, and its children come from
   * AddGrowattInverterMutationSelections.__root.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data", 
      type = nl.daldevio.android.energy.type.Mutation.type
    )
      .selections(AddGrowattInverterMutationSelections.__root)
      .build()

  /**
   * The property is named after the mutation field addGrowattInverterWithApiKey, not after
   * OPERATION_NAME, since the two strings differ.
   */
  data class Data(
    val addGrowattInverterWithApiKey: AddGrowattInverterWithApiKey,
  ) : Mutation.Data {
    // A missing subject decodes as null, but result must always be present.
    data class AddGrowattInverterWithApiKey(
      val result: SolarInverterAddResult,
      val subject: Subject?,
    ) {
      data class Subject(
        val identifier: String,
      )
    }
  }

  companion object {
    /**
     * It is returned verbatim by id(); changing OPERATION_DOCUMENT does not update it.
     */
    const val OPERATION_ID: String =
            "6792131bb727fd2686cc847de31e92faca28806140ec5496b281aa9fe0ee3176"

    const val OPERATION_NAME: String = "AddGrowattInverter"

    /**
     * Each read of this getter rebuilds the string, and ${'$'} inserts a literal dollar sign
     * before input.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AddGrowattInverter(${'$'}input: AddGrowattInverterWithApiKeyInput!) { addGrowattInverterWithApiKey(input: ${'$'}input) { result subject { identifier } } }"

    /**
     * With no arguments, the default resolver over __Schema.all supplies every field; block
     * overrides chosen ones, and the result is decoded through the response adapter as type
     * Mutation.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(
      AddGrowattInverterMutation_ResponseAdapter.Data,
      AddGrowattInverterMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters,
    )

  }
}
