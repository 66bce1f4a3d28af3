/*
 * Defines a GraphQL mutation that adds an Enphase inverter from an AddEnphaseInverterInput and
 * returns a SolarInverterAddResult with an optional subject identifier. The client identifies the
 * operation through id, document and name, and writes $input with serializeVariables. It decodes
 * the response through adapter() into Data, following the selection tree attached in rootField.
 * Data in the companion builds the same classes from a FakeResolver instead of a network reply.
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
import nl.daldevio.android.energy.adapter.AddEnphaseInverterMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.AddEnphaseInverterMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.AddEnphaseInverterMutationSelections
import nl.daldevio.android.energy.type.AddEnphaseInverterInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class AddEnphaseInverterMutation(
  val input: AddEnphaseInverterInput,
) : Mutation<AddEnphaseInverterMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // The variables adapter takes the whole mutation and emits its input field as $input, which is
    // required by the document's AddEnphaseInverterInput! declaration.
    AddEnphaseInverterMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response adapter is wrapped with obj() so the Data object is read from the JSON object
   * under the data key.
   */
  override fun adapter(): Adapter<Data> = AddEnphaseInverterMutation_ResponseAdapter.Data.obj()

  /**
   * The selection tree rooted at the Mutation type's "data" field has to stay in step with
   * OPERATION_DOCUMENT, because both describe the same addEnphaseInverter fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type
  )
      .selections(AddEnphaseInverterMutationSelections.__root)
      .build()

  data class Data(
    val addEnphaseInverter: AddEnphaseInverter,
  ) : Mutation.Data {
    // The data class properties follow the selection set, with result non-null and subject
    // nullable as the response allows.
    data class AddEnphaseInverter(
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
        "39246a49c206cd7dc65324b8e8282e13d71c95c7fca93bd9021b0821eab2eeaf"

    /**
     * The escaped ${'$'} keeps $input as literal GraphQL text, and using that expression is why
     * this is not a const.
     */
    val OPERATION_DOCUMENT: String =
        "mutation AddEnphaseInverter(${'$'}input: AddEnphaseInverterInput!) { addEnphaseInverter(input: ${'$'}input) { result subject { identifier } } }"

    const val OPERATION_NAME: String = "AddEnphaseInverter"

    /**
     * The block sets chosen fields on a MutationBuilder. The resolver, which defaults to a
     * DefaultFakeResolver over all schema types, supplies every field the block leaves unset
     * before the response adapter converts the data.
     */
    @JvmName("Data")
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: MutationBuilder.() -> Unit = {}): Data = buildData(AddEnphaseInverterMutation_ResponseAdapter.Data,
        AddEnphaseInverterMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block),
        resolver, __CustomScalarAdapters)
  }
}
