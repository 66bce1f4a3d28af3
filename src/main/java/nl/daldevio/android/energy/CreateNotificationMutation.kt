/*
 * Describes the mutation that creates a measurement notification setting and returns only the new
 * setting's identifier. An Apollo client sends OPERATION_DOCUMENT with the id and name from the
 * companion, and serializes the one input object through the variables adapter. It then reads the
 * reply into Data, whose three nested classes follow the document's selection levels, using the
 * response adapter. The companion's Data function builds the same result from fake values.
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
import nl.daldevio.android.energy.adapter.CreateNotificationMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.CreateNotificationMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.CreateNotificationMutationSelections
import nl.daldevio.android.energy.type.CreateMeasurementNotificationSettingInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

/**
 * The property name matches the GraphQL variable name, not the root field's argument name, which
 * is just input.
 */
data class CreateNotificationMutation(
  val createMeasurementNotificationSettingInput: CreateMeasurementNotificationSettingInput,
) : Mutation<CreateNotificationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the variables object, whose single key has to be
   * createMeasurementNotificationSettingInput to match the document's declared variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateNotificationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response adapter's object form reads the whole data object into Data.
   */
  override fun adapter(): Adapter<Data> =
      CreateNotificationMutation_ResponseAdapter.Data.obj()

  /**
   * The selections come from the matching selections object, so this field tree and the document
   * have to request the same fields.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = nl.daldevio.android.energy.type.Mutation.type
      )
      .selections(CreateNotificationMutationSelections.__root)
      .build()

  data class Data(
    val createMeasurementNotificationSetting: CreateMeasurementNotificationSetting,
  ) : Mutation.Data {
    data class CreateMeasurementNotificationSetting(
      val measurementNotificationSetting: MeasurementNotificationSetting,
    ) {
      data class MeasurementNotificationSetting(
        val identifier: String,
      )
    }
  }

  companion object {
    /**
     * Kept beside the document because Apollo may send this id for persisted queries instead of
     * the full text.
     */
    const val OPERATION_ID: String =
        "6bf1dcbb121a229790e8ecbdbab58cbccc0b3c3913eaddd6e8d6ae4a664bdc4d"

    /**
     * The operation is named CreateNotification while its root field is
     * createMeasurementNotificationSetting; Data follows the field name, and OPERATION_NAME
     * follows the operation name.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateNotification(\$createMeasurementNotificationSettingInput: CreateMeasurementNotificationSettingInput!) { createMeasurementNotificationSetting(input: \$createMeasurementNotificationSettingInput) { measurementNotificationSetting { identifier } } }"

    const val OPERATION_NAME: String = "CreateNotification"

    /**
     * Builds Data without a network call: values set in block win, and the resolver, by default
     * drawn from the schema, supplies every other field, such as identifier.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(
        CreateNotificationMutation_ResponseAdapter.Data,
        CreateNotificationMutationSelections.__root,
        "Mutation",
        GlobalBuilder.buildMutation(block),
        resolver,
        __CustomScalarAdapters
    )
  }
}
