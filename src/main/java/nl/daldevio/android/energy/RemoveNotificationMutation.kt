/*
 * Describes a GraphQL mutation that removes a measurement notification setting and returns only
 * that setting's identifier. The variable carries the full input type name, so the variables
 * adapter must write it under that longer name for it to reach the
 * removeMeasurementNotificationSetting field. The runtime serializes variables, sends the
 * document, then parses the reply with the response adapter along the selections from rootField
 * into the nested Data classes. The companion Data function builds the same Data shape from a
 * builder block and a fake resolver, for use without a server.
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
import java.io.IOException
import nl.daldevio.android.energy.adapter.RemoveNotificationMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.RemoveNotificationMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.RemoveNotificationMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.RemoveMeasurementNotificationSettingInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class RemoveNotificationMutation(
  val removeMeasurementNotificationSettingInput: RemoveMeasurementNotificationSettingInput
) : Mutation<RemoveNotificationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The adapter takes this instance and reads removeMeasurementNotificationSettingInput from it.
    RemoveNotificationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() makes the response adapter read a JSON object, matching the nesting of Data.
   */
  override fun adapter(): Adapter<Data> =
      RemoveNotificationMutation_ResponseAdapter.Data.obj()

  /**
   * The selection root sits on the schema's Mutation type under the name data; changing the
   * selections here without the Data classes would break parsing.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Mutation.type
  ).selections(RemoveNotificationMutationSelections.__root).build()

  data class Data(
    val removeMeasurementNotificationSetting: RemoveMeasurementNotificationSetting?
  ) : Mutation.Data {
    data class RemoveMeasurementNotificationSetting(
      val measurementNotificationSetting: MeasurementNotificationSetting
    ) {
      data class MeasurementNotificationSetting(
        val identifier: String
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "5ae19db3a10f5fb6b60baea9c08f17f38b541f46c959cb29b870f67e157a94ea"

    /**
     * Computed by the getter on each read; ${'$'} emits a literal dollar sign, so the variable is
     * declared as $removeMeasurementNotificationSettingInput and passed as input.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation RemoveNotification(${'$'}removeMeasurementNotificationSettingInput: RemoveMeasurementNotificationSettingInput!) { removeMeasurementNotificationSetting(input: ${'$'}removeMeasurementNotificationSettingInput) { measurementNotificationSetting { identifier } } }"

    const val OPERATION_NAME: String = "RemoveNotification"

    /**
     * Values set in the block win, DefaultFakeResolver over the whole schema fills every field
     * left out, and the result passes through the real response adapter, so shape mismatches
     * surface here as IOException.
     */
    @Throws(IOException::class)
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {}
    ) = buildData(
        adapter = RemoveNotificationMutation_ResponseAdapter.Data,
        selections = RemoveNotificationMutationSelections.__root,
        typename = "Mutation",
        map = GlobalBuilder.buildMutation(block),
        resolver = resolver,
        customScalarAdapters = __CustomScalarAdapters
    )
  }
}
