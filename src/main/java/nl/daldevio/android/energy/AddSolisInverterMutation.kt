/*
 * Sends a GraphQL mutation that adds a Solis inverter and reads back its add result and optional
 * subject device. The instance holds only the input: serializeVariables writes it as $input,
 * adapter() parses the response into the nested Data classes, and rootField() gives the selection
 * tree under the schema's Mutation type. id(), document() and name() return the companion
 * constants, which must keep describing the same operation.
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

import nl.daldevio.android.energy.adapter.AddSolisInverterMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.AddSolisInverterMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.AddSolisInverterMutationSelections
import nl.daldevio.android.energy.type.AddSolisInverterInput
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

public data class AddSolisInverterMutation(
  public val input: AddSolisInverterInput,
) : Mutation<AddSolisInverterMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the input under the $input name that OPERATION_DOCUMENT declares, so renaming either
    // side breaks the request.
    AddSolisInverterMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Parses the response's data object into Data following the result and subject fields selected
   * in the document.
   */
  override fun adapter(): Adapter<Data> = AddSolisInverterMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type
  )
  .selections(AddSolisInverterMutationSelections.__root)
  .build()

  public data class Data(
    val addSolisInverter: AddSolisInverter,
  ) : Mutation.Data {
    public data class AddSolisInverter(
      val result: SolarInverterAddResult,
      val subject: Subject?,
    ) {
      public data class Subject(
        val identifier: String,
        val onlineState: DeviceOnlineState?,
      )
    }
  }

  public companion object {
    /**
     * Returned by id() as a fixed identifier for this operation and kept apart from the operation
     * text.
     */
    public const val OPERATION_ID: String = "c67620dd773a9b947057b2d08c0be6784b10b57e5afb255350d0ddbd06444845"

    public val OPERATION_DOCUMENT: String
      get() = "mutation AddSolisInverter(${'$'}input: AddSolisInverterInput!) { addSolisInverter(input: ${'$'}input) { result subject { identifier onlineState } } }"

    /**
     * Build a fake [Data] object from the schema
     * @param resolver supplies the values of fields not set in [block]
     * @param block DSL block to set the data easily
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(AddSolisInverterMutation_ResponseAdapter.Data, AddSolisInverterMutationSelections.__root, "Mutation",
              GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters) as
              Data

    /**
     * Must equal the operation name inside OPERATION_DOCUMENT, AddSolisInverter.
     */
    public const val OPERATION_NAME: String = "AddSolisInverter"
  }
}
