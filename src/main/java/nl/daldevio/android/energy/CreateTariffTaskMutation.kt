/*
 * Describes the GraphQL mutation that creates a tariff task from a CreateTariffTaskInput and
 * returns the created task's settings. Apollo takes the operation id, name and text from the
 * companion constants and writes the input through the variables adapter. It then parses the JSON
 * reply with the response adapter into the nested Data classes, following the selection tree from
 * rootField. The companion's Data function builds filled-in Data objects without a server, for
 * example in tests.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.adapter.CreateTariffTaskMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.CreateTariffTaskMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.CreateTariffTaskMutationSelections
import nl.daldevio.android.energy.type.CreateTariffTaskInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class CreateTariffTaskMutation(
  val input: CreateTariffTaskInput,
) : Mutation<CreateTariffTaskMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the single input variable through the variables adapter, so its JSON key must match the
   * $input name in OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateTariffTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<CreateTariffTaskMutation.Data> =
      CreateTariffTaskMutation_ResponseAdapter.Data.obj()

  /**
   * The type is written with its full package name because the plain name Mutation here means the
   * imported Apollo interface, not the schema's root Mutation type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type
  ).selections(CreateTariffTaskMutationSelections.__root).build()

  data class Data(
    val createTariffTask: CreateTariffTask,
  ) : Mutation.Data {
    data class CreateTariffTask(
      val tariffTask: TariffTask,
    ) {
      /**
       * The two time conditions are nullable and may be absent together. Inside each condition,
       * time and offsetMinutes are also optional, while event is always present.
       */
      data class TariffTask(
        val identifier: String,
        val isEnabled: Boolean,
        val actionDeviceIdentifier: String,
        val programDurationSeconds: Int,
        val isProgramConsecutive: Boolean,
        val startTimeCondition: StartTimeCondition?,
        val endTimeCondition: EndTimeCondition?,
        val days: List<TimerDay>,
      ) {
        data class StartTimeCondition(
          val event: TimerEvent,
          val time: String?,
          val offsetMinutes: Int?,
        )

        data class EndTimeCondition(
          val event: TimerEvent,
          val time: String?,
          val offsetMinutes: Int?,
        )
      }
    }
  }

  companion object {
    public const val OPERATION_ID: String =
        "463b1a9afb38cc9f567eed6c9b75b53cff02c13a380ea4996671b9fbd0de06ed"

    public const val OPERATION_NAME: String = "CreateTariffTask"

    /**
     * ${'$'} puts a literal dollar sign into the text, so Kotlin does not read $input as a string
     * template.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation CreateTariffTask(${'$'}input: CreateTariffTaskInput!) { createTariffTask(input: ${'$'}input) { tariffTask { identifier isEnabled actionDeviceIdentifier programDurationSeconds isProgramConsecutive startTimeCondition { event time offsetMinutes } endTimeCondition { event time offsetMinutes } days } } }"

    /**
     * Runs block on a MutationBuilder and gets any field the block leaves unset from resolver. It
     * then turns the result into Data through the same response adapter and root selections used
     * for real replies.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block:
        MutationBuilder.() -> Unit = {}): Data = com.apollographql.apollo3.api.buildData(CreateTariffTaskMutation_ResponseAdapter.Data, CreateTariffTaskMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }
}
