/*
 * Defines a GraphQL mutation that submits a new graph order and reads back the resulting graph
 * identifiers. The Apollo runtime sends it using id, document and name, writes the single input
 * variable through serializeVariables, and decodes the reply with adapter() into Data. rootField
 * describes the same selections. The companion Data function builds a Data object from a builder
 * block and a fake resolver.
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
import nl.daldevio.android.energy.adapter.UpdateGraphOrderMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.UpdateGraphOrderMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.UpdateGraphOrderMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.UpdateGraphOrderInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

/**
 * The backticks only quote the identifier; the property and the GraphQL variable are both named
 * input.
 */
data class UpdateGraphOrderMutation(
  val `input`: UpdateGraphOrderInput,
) : Mutation<UpdateGraphOrderMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands this instance to the generated variables adapter, which writes input as the $input
    // variable.
    UpdateGraphOrderMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() turns the field adapter into one that reads a whole JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = UpdateGraphOrderMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named data and typed as the schema's Mutation type, with the selections from the
   * generated selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Mutation.type
  )
  .selections(UpdateGraphOrderMutationSelections.__root)
  .build()

  /**
   * Shape follows the document: updateGraphOrder holds a list of graphs, each with only an
   * identifier. An empty graphs list is a valid reply.
   */
  data class Data(
    val updateGraphOrder: UpdateGraphOrder,
  ) : Mutation.Data {
    data class UpdateGraphOrder(
      val graphs: List<Graph>,
    ) {
      data class Graph(
        val identifier: String,
      )
    }
  }

  companion object {
    /**
     * Value returned by id() for this operation.
     */
    const val OPERATION_ID: String = "ad111b0c99a0fd127d0fed81b595384cd41740da961643f425a01c9e54432f7e"

    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateGraphOrder(${'$'}input: UpdateGraphOrderInput!) { updateGraphOrder(input: ${'$'}input) { graphs { identifier } } }"

    /**
     * Matches the operation name written inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "UpdateGraphOrder"

    /**
     * Builds [UpdateGraphOrderMutation.Data] in a type-safe manner.
     * Fields not set in [block] are filled in by [resolver].
     */
    @JvmName(name = "Data")
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): UpdateGraphOrderMutation.Data = buildData(
        UpdateGraphOrderMutation_ResponseAdapter.Data,
        UpdateGraphOrderMutationSelections.__root,
        "Mutation",
        GlobalBuilder.buildMutation(block),
        resolver,
        __CustomScalarAdapters,
    )
  }
}
