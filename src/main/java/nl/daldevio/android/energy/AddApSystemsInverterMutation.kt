/*
 * Defines a GraphQL mutation that sends an AddBasicInverterInput and reads back an add result plus
 * an optional subject identifier. The Apollo client uses id, document and name to identify the
 * operation, and serializeVariables to write the input. It then parses the reply with adapter()
 * into the nested Data classes, whose shape follows the selections named in rootField. The
 * companion's Data function builds a Data value without a server response.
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
import nl.daldevio.android.energy.adapter.AddApSystemsInverterMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.AddApSystemsInverterMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.AddApSystemsInverterMutationSelections
import nl.daldevio.android.energy.type.AddBasicInverterInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class AddApSystemsInverterMutation(
  val input: AddBasicInverterInput,
) : Mutation<AddApSystemsInverterMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // Writes this instance's input as the $input variable, which the document declares non-null
    // (AddBasicInverterInput!).
    AddApSystemsInverterMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads the JSON object found under the response's data key.
   */
  override fun adapter(): Adapter<Data> = AddApSystemsInverterMutation_ResponseAdapter.Data.obj()

  /**
   * The root is the "data" field of the schema's Mutation type, and its selections must match the
   * document's selection set, or parsing will not line up.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type
  )
      .selections(AddApSystemsInverterMutationSelections.__root)
      .build()

  data class Data(
    val addApSystemsInverter: AddApSystemsInverter,
  ) : Mutation.Data {
    // Subject is nullable because the document's subject field may come back null, while result is
    // always present.
    data class AddApSystemsInverter(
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
        "410ef1f63d37537592c55f6b4a6812869604bc8234f2e33844449ef5d55b5566"

    /**
     * ${'$'} puts a literal $ in the text so $input reaches the server instead of being a Kotlin
     * template, which is why this is val rather than const.
     */
    val OPERATION_DOCUMENT: String =
        "mutation AddApSystemsInverter(${'$'}input: AddBasicInverterInput!) { addApSystemsInverter(input: ${'$'}input) { result subject { identifier } } }"

    const val OPERATION_NAME: String = "AddApSystemsInverter"

    /**
     * buildMutation applies block to a MutationBuilder. buildData then fills any fields left unset
     * from the resolver, by default a DefaultFakeResolver over every schema type, and passes the
     * result through the response adapter.
     */
    @JvmName("Data")
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: MutationBuilder.() -> Unit = {}): Data = buildData(AddApSystemsInverterMutation_ResponseAdapter.Data,
        AddApSystemsInverterMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }
}
