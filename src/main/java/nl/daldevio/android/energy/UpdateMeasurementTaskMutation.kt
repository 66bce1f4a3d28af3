/*
 * Describes the UpdateMeasurementTask GraphQL mutation for the Apollo Kotlin client. It pairs a
 * fixed operation text, name and id with a single input variable. serializeVariables writes that
 * input, adapter() parses the server's reply into the nested Data classes, and rootField() gives
 * the selection tree for that reply. The companion's Data function builds the same shape for tests
 * from a MutationBuilder block.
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

import nl.daldevio.android.energy.adapter.UpdateMeasurementTaskMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.UpdateMeasurementTaskMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.UpdateMeasurementTaskMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.UpdateMeasurementTaskInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

/**
 * The input is the only variable and is sent as $input to the updateMeasurementTask field in
 * OPERATION_DOCUMENT.
 */
class UpdateMeasurementTaskMutation(
  val input: UpdateMeasurementTaskInput,
) : Mutation<UpdateMeasurementTaskMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the variables object from this instance's input. The custom scalar adapters are
    // passed on so that custom-typed fields inside input are encoded with them.
    UpdateMeasurementTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateMeasurementTaskMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = nl.daldevio.android.energy.type.Mutation.type
      )
      .selections(nl.daldevio.android.energy.selections.UpdateMeasurementTaskMutationSelections.__root)
      .build()

  /**
   * updateMeasurementTask is nullable, so a reply with null there still parses. The only value
   * read back is the task's identifier.
   */
  data class Data(
    val updateMeasurementTask: UpdateMeasurementTask?,
  ) : Mutation.Data {
    data class UpdateMeasurementTask(
      val measurementTask: MeasurementTask,
    ) {
      data class MeasurementTask(
        val identifier: String,
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "cd0c41c4a1d5a0551ca72840c3d4645693b0ee12bffd7a85c46a3088d8fd66c3"

    /**
     * Splitting $ from the name keeps it a literal GraphQL variable marker rather than a Kotlin
     * string template.
     */
    val OPERATION_DOCUMENT: String = "mutation UpdateMeasurementTask($" + "input: UpdateMeasurementTaskInput!) { updateMeasurementTask(input: $" + "input) { measurementTask { identifier } } }"

    const val OPERATION_NAME: String = "UpdateMeasurementTask"

    /**
     * Build an instance of [UpdateMeasurementTaskMutation.Data] for tests
     */
    fun Data(
        resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: MutationBuilder.() -> Unit = {},
    ): Data {
      // Fields the block leaves unset are filled by the resolver, which by default is driven by
      // the schema's types.
      return buildData(UpdateMeasurementTaskMutation_ResponseAdapter.Data,
        UpdateMeasurementTaskMutationSelections.__root, "Mutation",
        GlobalBuilder.buildMutation(block), resolver,
        __CustomScalarAdapters)
    }
  }
}
