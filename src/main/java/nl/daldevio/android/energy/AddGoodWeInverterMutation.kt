/*
 * Describes one GraphQL mutation that adds a solar inverter from a typed input and reads back a
 * result value plus an optional subject identifier. Apollo writes the input through
 * serializeVariables and sends the operation text or its id. It then decodes the reply with
 * adapter(), following the selection tree that rootField() exposes. The companion Data function
 * builds the same response type without a server, filling unset fields through a FakeResolver.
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
import nl.daldevio.android.energy.adapter.AddGoodWeInverterMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.AddGoodWeInverterMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.AddGoodWeInverterMutationSelections
import nl.daldevio.android.energy.type.AddGoodWeInverterInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class AddGoodWeInverterMutation(
  val input: AddGoodWeInverterInput,
) : Mutation<AddGoodWeInverterMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The whole instance is passed to the variables adapter, and input is its only property, so
   * input is the only value there is to write.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddGoodWeInverterMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object, turning the reply's data object into
   * Data.
   */
  override fun adapter(): Adapter<AddGoodWeInverterMutation.Data> =
      AddGoodWeInverterMutation_ResponseAdapter.Data.obj()

  /**
   * The same __root selections also drive the companion Data builder, so real and built responses
   * follow one shape.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data", 
      type = nl.daldevio.android.energy.type.Mutation.type
    )
      .selections(AddGoodWeInverterMutationSelections.__root)
      .build()

  data class Data(
    val addGoodWeInverter: AddGoodWeInverter,
  ) : Mutation.Data {
    // subject is nullable, so a reply without a created subject still parses, while result is
    // always required.
    data class AddGoodWeInverter(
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
     * This is a constant returned by id() and is not computed from OPERATION_DOCUMENT, so editing
     * the document text leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "b26d63342d0a637cb782449e37b5f6eb9e1d2c94fe13ef6e86905f5a2e683870"
    
    const val OPERATION_NAME: String = "AddGoodWeInverter"
    
    /**
     * The text is rebuilt by the getter on each access; ${'$'} emits a literal dollar sign so
     * Kotlin does not treat $input as a template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AddGoodWeInverter(${'$'}input: AddGoodWeInverterInput!) { addGoodWeInverter(input: ${'$'}input) { result subject { identifier } } }"

    /**
     * Unless another resolver is given, it resolves against __Schema.all; block sets chosen
     * fields, and buildData fills the rest before decoding through the response adapter with root
     * type Mutation.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(
      AddGoodWeInverterMutation_ResponseAdapter.Data,
      AddGoodWeInverterMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters,
    )
  
  }
}
