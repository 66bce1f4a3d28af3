/*
 * Describes the GraphQL mutation that sends an UpdateHomeConnectSolarTaskInput and reads back the
 * action device identifier of the updated task. It follows the usual Apollo operation flow:
 * serializeVariables writes the input, the client sends the document or its fixed identifier, and
 * adapter() turns the response into Data. Unlike the graph settings mutation, the top-level result
 * here may be null, but the task inside it is required.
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
import nl.daldevio.android.energy.adapter.UpdateHomeConnectSolarTaskMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.UpdateHomeConnectSolarTaskMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.UpdateHomeConnectSolarTaskMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.UpdateHomeConnectSolarTaskInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

/**
 * Update HomeConnect solar task
 */
data class UpdateHomeConnectSolarTaskMutation(
  val input: UpdateHomeConnectSolarTaskInput,
) : Mutation<UpdateHomeConnectSolarTaskMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter does the writing and takes the input from this instance, so the input
    // must already be complete.
    UpdateHomeConnectSolarTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() turns the generated object adapter into an Adapter<Data> that reads one JSON object.
   */
  override fun adapter(): Adapter<Data> = UpdateHomeConnectSolarTaskMutation_ResponseAdapter.Data.obj()

  /**
   * Pairs the selection tree with the schema's Mutation type under the field name data.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type
  ).selections(UpdateHomeConnectSolarTaskMutationSelections.__root).build()

  data class Data(
    val updateHomeConnectSolarTask: UpdateHomeConnectSolarTask?,
  ) : Mutation.Data {
    data class UpdateHomeConnectSolarTask(
      val homeConnectSolarTask: HomeConnectSolarTask,
    ) {
      data class HomeConnectSolarTask(
        val actionDeviceIdentifier: String,
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "4c2b5b8622fbc3b4ab7000ca4c6f3e269d9b6c1f3210bb372e56dcb26ccfe4b1"

    const val OPERATION_NAME: String = "UpdateHomeConnectSolarTask"

    /**
     * Each ${"$"} yields a literal dollar sign, so the variable reaches the server as $input and
     * not as a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateHomeConnectSolarTask(${"$"}input: UpdateHomeConnectSolarTaskInput!) { updateHomeConnectSolarTask(input: ${"$"}input) { homeConnectSolarTask { actionDeviceIdentifier } } }"

    /**
     * Builds fake Data for the "Mutation" root type. The block sets fields and the resolver
     * supplies the rest.
     */
    @Throws(IOException::class)
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: MutationBuilder.() -> kotlin.Unit = {}): Data = buildData(UpdateHomeConnectSolarTaskMutation_ResponseAdapter.Data, UpdateHomeConnectSolarTaskMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }
}
