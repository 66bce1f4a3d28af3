/*
 * Describes the GraphQL mutation that adds a Huawei inverter from an AddBasicInverterInput, for
 * use with Apollo Kotlin. The client reads id, document and name to identify the operation, calls
 * serializeVariables to send the input, and parses the reply with adapter into the nested Data
 * classes. Those classes follow the selection set in OPERATION_DOCUMENT, so a change to one needs
 * a matching change to the other and to the adapters. The companion Data function builds a reply
 * from a FakeResolver without any network call.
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
import nl.daldevio.android.energy.adapter.AddHuaweiInverterMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.AddHuaweiInverterMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.AddHuaweiInverterMutationSelections
import nl.daldevio.android.energy.type.AddBasicInverterInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class AddHuaweiInverterMutation(
  val input: AddBasicInverterInput,
) : Mutation<AddHuaweiInverterMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The document declares a non-null $input variable, so the variables adapter must write a
    // value for it on every request.
    AddHuaweiInverterMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = AddHuaweiInverterMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Mutation.type
    )
    .selections(AddHuaweiInverterMutationSelections.__root)
    .build()

  data class Data(
    val addHuaweiInverter: AddHuaweiInverter,
  ) : Mutation.Data {
    data class AddHuaweiInverter(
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
        "9b9bec7ad5e3c10e76a5602d0dc71779a00c85acbd0aa3b081513d8ba5ec373a"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation AddHuaweiInverter(${'$'}input: AddBasicInverterInput!) { addHuaweiInverter(input: ${'$'}input) { result subject { identifier } } }"

    const val OPERATION_NAME: String = "AddHuaweiInverter"

    /**
     * Resolves the root selections against the Mutation type, taking field values set in block and
     * filling the rest from resolver, which by default draws values from the schema's types.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block:
        MutationBuilder.() -> Unit = {}): AddHuaweiInverterMutation.Data =
        buildData(AddHuaweiInverterMutation_ResponseAdapter.Data,
        AddHuaweiInverterMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block), resolver,
        __CustomScalarAdapters)
  }
}
