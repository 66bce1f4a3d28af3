/*
 * Defines one GraphQL mutation for the Apollo Kotlin client that sends an
 * UpdateMeasurementNotificationSettingInput as the $input variable and reads the reply into a
 * nested Data tree. Apollo calls serializeVariables while building the request and adapter() to
 * parse the response. rootField describes the same selection set, starting from the schema's
 * Mutation type. The companion holds the operation's fixed id, text and name, plus a Data builder
 * that needs no server.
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

import nl.daldevio.android.energy.adapter.UpdateMeasurementNotificationMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.UpdateMeasurementNotificationMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.UpdateMeasurementNotificationMutationSelections
import nl.daldevio.android.energy.type.ComparisonOperator
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.NotificationSettingType
import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.UpdateMeasurementNotificationSettingInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class UpdateMeasurementNotificationMutation(
  val input: UpdateMeasurementNotificationSettingInput,
) : Mutation<UpdateMeasurementNotificationMutation.Data> {
  /**
   * Returns the fixed OPERATION_ID string, which Apollo can send in place of the full document
   * when persisted queries are used.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter writes this instance's input under the variable name used in
    // OPERATION_DOCUMENT. customScalarAdapters is passed through for any custom scalars inside the
    // input.
    UpdateMeasurementNotificationMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  /**
   * The response adapter is wrapped with obj() so that it is read as a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> =
      UpdateMeasurementNotificationMutation_ResponseAdapter.Data.obj()

  /**
   * "data" is the top-level key of a GraphQL response. The selections must stay in step with
   * OPERATION_DOCUMENT and with the Data classes below.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Mutation.type
    ).selections(UpdateMeasurementNotificationMutationSelections.__root).build()

  /**
   * Each nested class matches one selection in OPERATION_DOCUMENT. Properties typed nullable, such
   * as startTimeCondition, offsetMinutes and time, may come back null, while the rest are declared
   * non-null.
   */
  data class Data(
    val updateMeasurementNotificationSetting: UpdateMeasurementNotificationSetting,
  ) : Mutation.Data {
    data class UpdateMeasurementNotificationSetting(
      val measurementNotificationSetting: MeasurementNotificationSetting,
    ) {
      data class MeasurementNotificationSetting(
        val identifier: String,
        val isEnabled: Boolean,
        val title: String,
        val type: NotificationSettingType,
        val days: List<TimerDay>,
        val startTimeCondition: StartTimeCondition?,
        val endTimeCondition: EndTimeCondition?,
        val measurementCondition: MeasurementCondition,
      ) {
        /**
         * StartTimeCondition and EndTimeCondition have the same fields but are separate types, one
         * per selection. A change to either selection in the document must be mirrored in its own
         * class.
         */
        data class StartTimeCondition(
          val event: TimerEvent,
          val offsetMinutes: Int?,
          val time: String?,
        )

        data class EndTimeCondition(
          val event: TimerEvent,
          val offsetMinutes: Int?,
          val time: String?,
        )

        data class MeasurementCondition(
          val durationMinutes: Int,
          val graphIdentifier: String,
          val operator: ComparisonOperator,
          val value: Int,
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "2d947ea18efefe7c0989bcd5d4b5f423962c6926118d3daa0450547a5586ac5a"

    /**
     * The \$ escapes keep $input literal inside the Kotlin string. The text must select exactly
     * the fields the Data classes and the response adapter expect.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateMeasurementNotification(\$input: UpdateMeasurementNotificationSettingInput!) { updateMeasurementNotificationSetting(input: \$input) { measurementNotificationSetting { identifier isEnabled title type days startTimeCondition { event offsetMinutes time } endTimeCondition { event offsetMinutes time } measurementCondition { durationMinutes graphIdentifier operator value } } } }"

    /**
     * Matches the name after "mutation" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "UpdateMeasurementNotification"

    /**
     * Builds a Data instance without a server, filling fields the block leaves unset from the
     * schema through the resolver. typename must match the schema's mutation root type name.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData<Data>(
        adapter = UpdateMeasurementNotificationMutation_ResponseAdapter.Data,
        selections = UpdateMeasurementNotificationMutationSelections.__root,
        typename = "Mutation",
        map = GlobalBuilder.buildMutation(block),
        resolver = resolver,
        customScalarAdapters = __CustomScalarAdapters,
      )
  }
}
