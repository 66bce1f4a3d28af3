/*
 * Describes the AddSolarEdgeInverter GraphQL mutation for the Apollo Kotlin runtime. An instance
 * carries the input variable. The runtime sends the operation using document() or id(), writes the
 * input with serializeVariables(), and parses the reply into Data through adapter(). Data mirrors
 * the selection set: result is always present and subject may be missing. The companion's Data()
 * builds response data from a fake resolver, so tests can run without a server.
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
import nl.daldevio.android.energy.adapter.AddSolarEdgeInverterMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.AddSolarEdgeInverterMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.AddSolarEdgeInverterMutationSelections
import nl.daldevio.android.energy.type.AddSolarEdgeInverterInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class AddSolarEdgeInverterMutation(
  val input: AddSolarEdgeInverterInput
) : Mutation<AddSolarEdgeInverterMutation.Data> {
  /**
   * Apollo derives this hash from the operation text, so it has to change whenever
   * OPERATION_DOCUMENT changes.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Hands the whole mutation to the generated variables adapter, which reads input from it and
   * writes it as JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = AddSolarEdgeInverterMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the field adapter so it reads a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = AddSolarEdgeInverterMutation_ResponseAdapter.Data.obj()

  /**
   * Describes the response root as a field named data of the schema's Mutation type with this
   * operation's selections, which the runtime can walk without the JSON adapters.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type
  )
  .selections(AddSolarEdgeInverterMutationSelections.__root)
  .build()

  data class Data(
    val addSolarEdgeInverter: AddSolarEdgeInverter
  ) : Mutation.Data {
    data class AddSolarEdgeInverter(
      val result: SolarInverterAddResult,
      val subject: Subject?
    ) {
      data class Subject(
        val identifier: String
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "d1b8f29e0a0876a88e32f9c77c7ba107c78c410085fb636356051db6e0f7d28d"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation AddSolarEdgeInverter(${'$'}input: AddSolarEdgeInverterInput!) { addSolarEdgeInverter(input: ${'$'}input) { result subject { identifier } } }"

    const val OPERATION_NAME: String = "AddSolarEdgeInverter"
    /**
     * With the default empty block, every field comes from the resolver. A block overrides chosen
     * fields on the MutationBuilder before buildData reads them through the response adapter and
     * selections.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: MutationBuilder.() -> Unit = {}): AddSolarEdgeInverterMutation.Data =
        buildData(
      AddSolarEdgeInverterMutation_ResponseAdapter.Data,
      AddSolarEdgeInverterMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}
