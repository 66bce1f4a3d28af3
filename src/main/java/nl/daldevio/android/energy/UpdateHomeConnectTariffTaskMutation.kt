/*
 * Describes one GraphQL mutation that updates a Home Connect tariff task, and gives Apollo what it
 * needs to run it: the document text, its id and name, a variables writer and a response parser.
 * The single input value is written out by the variables adapter. The reply is read by the
 * response adapter into the nested Data classes. The companion can also build a Data from a fake
 * resolver, so tests get replies without a server.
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

import nl.daldevio.android.energy.adapter.UpdateHomeConnectTariffTaskMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.UpdateHomeConnectTariffTaskMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.UpdateHomeConnectTariffTaskMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.UpdateHomeConnectTariffTaskInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class UpdateHomeConnectTariffTaskMutation(
  val input: UpdateHomeConnectTariffTaskInput
) : Mutation<UpdateHomeConnectTariffTaskMutation.Data> {
  /**
   * Apollo can send this id in place of the full document when persisted operations are used, so
   * it has to describe the same text as OPERATION_DOCUMENT.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the variables object for the request; the document declares only \$input, so input is
   * the one value the server expects.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateHomeConnectTariffTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateHomeConnectTariffTaskMutation_ResponseAdapter.Data.obj()

  /**
   * Gives Apollo's normalized cache the root selection set, typed as the Mutation root, so the
   * reply can be stored field by field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type
  ).selections(UpdateHomeConnectTariffTaskMutationSelections.__root).build()

  /**
   * updateHomeConnectTariffTask is nullable, so a reply with null for that field still parses;
   * check it before reading tariffTask, which is non-null once present.
   */
  data class Data(
    val updateHomeConnectTariffTask: UpdateHomeConnectTariffTask?,
  ) : Mutation.Data {
    data class UpdateHomeConnectTariffTask(
      val tariffTask: TariffTask,
    ) {
      data class TariffTask(
        val actionDeviceIdentifier: String,
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "5501c788a08314887b628f864249e470b7f03e68a3c80bd285d403f3b3e405f8"

    val OPERATION_DOCUMENT: String = "mutation UpdateHomeConnectTariffTask(\$input: UpdateHomeConnectTariffTaskInput!) { updateHomeConnectTariffTask(input: \$input) { tariffTask { actionDeviceIdentifier } } }"

    const val OPERATION_NAME: String = "UpdateHomeConnectTariffTask"

    /**
     * Builds a Data for tests: the block sets chosen fields through MutationBuilder, the resolver
     * fills the rest from the schema, and the result is read through the same adapter and
     * selections as a real reply.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(UpdateHomeConnectTariffTaskMutation_ResponseAdapter.Data, UpdateHomeConnectTariffTaskMutationSelections.__root, "Mutation",
    GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }
}
