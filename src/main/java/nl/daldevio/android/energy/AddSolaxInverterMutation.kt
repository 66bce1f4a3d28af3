/*
 * Wraps the AddSolaxInverter GraphQL mutation for the Apollo Kotlin runtime, with an
 * AddBasicInverterInput as its only variable. The runtime identifies the operation by OPERATION_ID
 * or OPERATION_DOCUMENT and serializes input through the variables adapter. It then decodes the
 * reply with the response adapter into Data, whose nested classes follow the selection set. The
 * companion's Data() factory produces fake results for tests.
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
import nl.daldevio.android.energy.adapter.AddSolaxInverterMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.AddSolaxInverterMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.AddSolaxInverterMutationSelections
import nl.daldevio.android.energy.type.AddBasicInverterInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class AddSolaxInverterMutation(
  val input: AddBasicInverterInput
) : Mutation<AddSolaxInverterMutation.Data> {
  /**
   * This hash stands for the exact document text, so editing OPERATION_DOCUMENT without
   * regenerating it breaks persisted-query lookups.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this instance to the generated adapter, which takes input from it and emits the JSON
   * variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = AddSolaxInverterMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = AddSolaxInverterMutation_ResponseAdapter.Data.obj()

  /**
   * Gives the runtime a data field of schema type Mutation with the selections tree, for
   * processing that does not go through JSON parsing.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type
  )
  .selections(AddSolaxInverterMutationSelections.__root)
  .build()

  data class Data(
    val addSolaxInverter: AddSolaxInverter
  ) : Mutation.Data {
    data class AddSolaxInverter(
      val result: SolarInverterAddResult,
      val subject: Subject?
    ) {
      data class Subject(
        val identifier: String
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "ae543f6866487e21ed32506df9da458753e82edf74eaf3f0d9bcbc2aaece963f"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation AddSolaxInverter(${'$'}input: AddBasicInverterInput!) { addSolaxInverter(input: ${'$'}input) { result subject { identifier } } }"

    const val OPERATION_NAME: String = "AddSolaxInverter"
    /**
     * Fills every selected field through the resolver, which defaults to one built from the
     * schema. The optional block sets specific values on a MutationBuilder first.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: MutationBuilder.() -> Unit = {}): AddSolaxInverterMutation.Data =
        buildData(
      AddSolaxInverterMutation_ResponseAdapter.Data,
      AddSolaxInverterMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}
