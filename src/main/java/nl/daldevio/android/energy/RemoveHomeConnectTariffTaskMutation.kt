/*
 * Describes one GraphQL mutation for Apollo Kotlin that removes a Home Connect tariff task,
 * carrying a single RemoveHomeConnectTariffTaskInput variable. Apollo asks it for the operation
 * text, name and id, has it write its variables through the generated variables adapter, and reads
 * the reply into the nested Data classes through the response adapter. The reply path is
 * removeHomeConnectTariffTask, then tariffTask, then identifier. The companion Data function
 * builds fake replies from the same adapter and selections.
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

import nl.daldevio.android.energy.adapter.RemoveHomeConnectTariffTaskMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.RemoveHomeConnectTariffTaskMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.RemoveHomeConnectTariffTaskMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.RemoveHomeConnectTariffTaskInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

/**
 * Removes a Home Connect tariff task
 */
data class RemoveHomeConnectTariffTaskMutation(
  val input: RemoveHomeConnectTariffTaskInput,
) : Mutation<RemoveHomeConnectTariffTaskMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the variables object from this instance's input property; the written name has to
    // match $input in OPERATION_DOCUMENT for the server to bind it.
    RemoveHomeConnectTariffTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads and writes a whole JSON object, which
   * here is the reply's data block.
   */
  override fun adapter(): Adapter<Data> = RemoveHomeConnectTariffTaskMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the generated selections at the schema's Mutation type under the name data, matching the
   * shape that adapter() parses.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type
  )
      .selections(selections = RemoveHomeConnectTariffTaskMutationSelections.__root)
      .build()

  /**
   * Only the top field is nullable, so a null removeHomeConnectTariffTask is a valid reply, while
   * tariffTask and identifier are always present once it is.
   */
  data class Data(
    /**
     * Removes a Home Connect tariff task
     */
    val removeHomeConnectTariffTask: RemoveHomeConnectTariffTask?,
  ) : Mutation.Data {
    /**
     * Tariff task
     */
    data class RemoveHomeConnectTariffTask(
      val tariffTask: TariffTask,
    ) {
      data class TariffTask(
        /**
         * Identifier
         */
        val identifier: String,
      )
    }
  }

  /**
   * Holds the values returned by id(), document() and name(), plus a Data builder for test
   * replies; fields the block does not set are filled in by the resolver.
   */
  companion object {
    const val OPERATION_ID: String = "e3d375dd3dfce5936ddc881792cb52d46e6b3bdcdec7586ea782cfad84a083b2"

    /**
     * ${'$'} puts a literal dollar sign into the string, so Kotlin does not read $input as a
     * template.
     */
    val OPERATION_DOCUMENT: String =
        "mutation RemoveHomeConnectTariffTask(${'$'}input: RemoveHomeConnectTariffTaskInput!) { removeHomeConnectTariffTask(input: ${'$'}input) { tariffTask { identifier } } }"

    /**
     * Must equal the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "RemoveHomeConnectTariffTask"

    /**
     * @param resolver Specify how this fake operation is resolved. If unspecified, a DefaultFakeResolver is used.
     * @param block Use a [nl.daldevio.android.energy.type.MutationBuilder] to customize the fake data
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: (MutationBuilder.() -> kotlin.Unit) = {}): nl.daldevio.android.energy.RemoveHomeConnectTariffTaskMutation.Data =
        buildData(
            nl.daldevio.android.energy.adapter.RemoveHomeConnectTariffTaskMutation_ResponseAdapter.Data,
            nl.daldevio.android.energy.selections.RemoveHomeConnectTariffTaskMutationSelections.__root,
            "Mutation",
            GlobalBuilder.buildMutation(block),
            resolver,
            __CustomScalarAdapters)
  }
}
