/*
 * Defines the CreateHomeConnectSolarTask GraphQL mutation for Apollo Kotlin, carrying one input
 * value and returning the new task's action device identifier. Apollo writes the variables through
 * the variables adapter and parses the reply into the nested Data classes through the response
 * adapter. The companion's Data function builds sample responses without a server.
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
import nl.daldevio.android.energy.adapter.CreateHomeConnectSolarTaskMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.CreateHomeConnectSolarTaskMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.CreateHomeConnectSolarTaskMutationSelections
import nl.daldevio.android.energy.type.CreateHomeConnectSolarTaskInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class CreateHomeConnectSolarTaskMutation(
  val input: CreateHomeConnectSolarTaskInput
) : Mutation<CreateHomeConnectSolarTaskMutation.Data> {
  /**
   * OPERATION_ID is a fixed hash string; Apollo can send it in place of the full document when
   * persisted queries are used.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writing the single input variable is left to the generated adapter, which uses
   * customScalarAdapters for any custom scalar fields.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CreateHomeConnectSolarTaskMutation_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  /**
   * obj() turns the Data field adapter into one that reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = CreateHomeConnectSolarTaskMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" on the Mutation type, and its selections mirror the document's
   * selection set.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", nl.daldevio.android.energy.type.Mutation.type).selections(CreateHomeConnectSolarTaskMutationSelections.__root).build()

  /**
   * Every field is non-null, matching the selections in OPERATION_DOCUMENT.
   */
  data class Data(
    val createHomeConnectSolarTask: CreateHomeConnectSolarTask
  ) : Mutation.Data {
    data class CreateHomeConnectSolarTask(
      val homeConnectSolarTask: HomeConnectSolarTask
    ) {
      data class HomeConnectSolarTask(
        val actionDeviceIdentifier: String
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "77ab7c0fd35dc5e41ddbcd4c9c1817e155cebfebc2381d5744eefc445f8d5d21"

    const val OPERATION_NAME: String = "CreateHomeConnectSolarTask"

    /**
     * ${'$'} yields a literal dollar sign so Kotlin does not read $input as a string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateHomeConnectSolarTask(${'$'}input: CreateHomeConnectSolarTaskInput!) { createHomeConnectSolarTask(input: ${'$'}input) { homeConnectSolarTask { actionDeviceIdentifier } } }"

    /**
     * Fields set in block go into the MutationBuilder, the resolver fills fields left unset, and
     * buildData reads the result through the response adapter.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: MutationBuilder.() ->
        Unit = {}) =
        buildData(CreateHomeConnectSolarTaskMutation_ResponseAdapter.Data,
        CreateHomeConnectSolarTaskMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block),
        resolver, __CustomScalarAdapters)
  }
}
