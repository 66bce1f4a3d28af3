/*
 * Describes the GraphQL mutation that adds an SMA inverter. It pairs the query text with adapters
 * that write the input as JSON variables and read the reply into nested Data objects. The Apollo
 * runtime sends the request using id, document, name and serializeVariables, then parses the reply
 * with adapter and rootField. The companion Data function builds a reply object locally from a
 * builder block, with no server involved.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.adapter.AddSmaInverterMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.AddSmaInverterMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.AddSmaInverterMutationSelections
import nl.daldevio.android.energy.type.AddSmaInverterInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

/**
 * Add an SMA inverter
 */
data class AddSmaInverterMutation(
  val input: AddSmaInverterInput,
) : Mutation<AddSmaInverterMutation.Data> {
  /**
   * Returns a fixed identifier string, which Apollo can send instead of the full document when
   * persisted queries are used.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The adapter reads this instance's input property and writes it under the $input variable name
   * used in OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddSmaInverterMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the adapter so it reads a JSON object, which must hold a non-null addSmaInverter
   * field.
   */
  override fun adapter(): Adapter<Data> = AddSmaInverterMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type
  ).selections(AddSmaInverterMutationSelections.__root).build()

  data class Data(
    val addSmaInverter: AddSmaInverter,
  ) : Mutation.Data {
    // result is always present, while subject is nullable, so callers must check it before reading
    // identifier.
    data class AddSmaInverter(
      val result: SolarInverterAddResult,
      val subject: Subject?,
    ) {
      data class Subject(
        val identifier: String,
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "f3748faf52624b2f39656e9b6808ba54c15d2f8e41c6f7349bc51d3a32644d95"

    /**
     * ${'$'} emits a literal dollar sign, so the text reads $input; the selected fields here must
     * match the adapters and selections.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation AddSmaInverter(${'$'}input: AddSmaInverterInput!) { addSmaInverter(input: ${'$'}input) { result subject { identifier } } }"

    const val OPERATION_NAME: String = "AddSmaInverter"

    /**
     * Turns the block into a field map, then buildData walks the root selections from the Mutation
     * type and asks the resolver for every field the block left unset.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> kotlin.Unit = {},
    ): AddSmaInverterMutation.Data {
      val data = GlobalBuilder.buildMutation(block)
      return com.apollographql.apollo3.api.buildData(
            AddSmaInverterMutation_ResponseAdapter.Data,
            AddSmaInverterMutationSelections.__root,
            "Mutation",
            data,
            resolver,
            __CustomScalarAdapters
        )
    }
  }
}
