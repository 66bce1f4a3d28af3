/*
 * Defines one GraphQL mutation that sends a single CreateHomeConnectTariffTaskInput and reads back
 * the created tariff task. The Apollo runtime uses id, document and name to identify the
 * operation, serializeVariables to write the input, and adapter together with rootField to parse
 * the response into the nested Data classes. The companion's Data function builds a Data value
 * from a builder block and a fake resolver, without any response.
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
import nl.daldevio.android.energy.adapter.CreateHomeConnectTariffTaskMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.CreateHomeConnectTariffTaskMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.CreateHomeConnectTariffTaskMutationSelections
import nl.daldevio.android.energy.type.CreateHomeConnectTariffTaskInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class CreateHomeConnectTariffTaskMutation(
  val input: CreateHomeConnectTariffTaskInput,
) : Mutation<CreateHomeConnectTariffTaskMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the input property as the JSON variables, passing customScalarAdapters along for any
    // custom scalar values inside it.
    CreateHomeConnectTariffTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() makes the Data adapter read and write a JSON object, so the response's data object
   * becomes a Data instance.
   */
  override fun adapter(): Adapter<Data> = CreateHomeConnectTariffTaskMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Mutation type; its selections must list
   * the same fields as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = nl.daldevio.android.energy.type.Mutation.type
      )
      .selections(CreateHomeConnectTariffTaskMutationSelections.__root)
      .build()

  data class Data(
    val createHomeConnectTariffTask: CreateHomeConnectTariffTask,
  ) : Mutation.Data {
    data class CreateHomeConnectTariffTask(
      val tariffTask: TariffTask,
    ) {
      /**
       * endTimeCondition may be null; when it is present, event is always set but time may still
       * be null.
       */
      data class TariffTask(
        val actionDeviceIdentifier: String,
        val endTimeCondition: EndTimeCondition?,
        val identifier: String,
        val isEnabled: Boolean,
      ) {
        data class EndTimeCondition(
          val event: TimerEvent,
          val time: String?,
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "ce6651da285372dd6ab854e71a4eea25928c5f72780ed66360f86c0070f45dfb"

    val OPERATION_DOCUMENT: String
      get() = "mutation CreateHomeConnectTariffTask(${'$'}input: CreateHomeConnectTariffTaskInput!) { createHomeConnectTariffTask(input: ${'$'}input) { tariffTask { actionDeviceIdentifier endTimeCondition { event time } identifier isEnabled } } }"

    const val OPERATION_NAME: String = "CreateHomeConnectTariffTask"

    /**
     * Fields that the block leaves unset are filled by the resolver, which by default draws on
     * every type in __Schema.all.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = com.apollographql.apollo3.api.buildData(CreateHomeConnectTariffTaskMutation_ResponseAdapter.Data, CreateHomeConnectTariffTaskMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }
}
