/*
 * Defines the GraphQL mutation that removes a solar task through an Apollo client. The client
 * sends the operation using id, document and name, and writes the single input variable through
 * serializeVariables. It decodes the reply with the adapter from adapter() into the nested Data
 * classes. rootField links the Mutation root type to this operation's selection set. The
 * companion's Data function builds response data locally from a builder block, without a server.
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
import nl.daldevio.android.energy.adapter.RemoveSolarTaskMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.RemoveSolarTaskMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.RemoveSolarTaskMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.RemoveSolarTaskInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class RemoveSolarTaskMutation(
    val input: RemoveSolarTaskInput,
) : Mutation<RemoveSolarTaskMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the variables adapter, which reads this instance's input field and writes it as
    // the JSON variables object.
    RemoveSolarTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = RemoveSolarTaskMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", nl.daldevio.android.energy.type.Mutation.type)
        .selections(RemoveSolarTaskMutationSelections.__root)
        .build()
  }

  /**
   * removeSolarTask is nullable, so a null field in the reply decodes to null. Below it, solarTask
   * and identifier must be present.
   */
  data class Data(
    val removeSolarTask: RemoveSolarTask?,
  ) : Mutation.Data {
    data class RemoveSolarTask(
      val solarTask: SolarTask,
    ) {
      data class SolarTask(
        val identifier: String,
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "1d93dfaeebc825ff1d2355b67a8fd382745871426b89ae684271c54b943294e7"

    /**
     * The dollar-sign expressions produce a literal "$", so "$input" stays a GraphQL variable
     * rather than a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RemoveSolarTask(${'$'}input: RemoveSolarTaskInput!) { removeSolarTask(input: ${'$'}input) { solarTask { identifier } } }"

    const val OPERATION_NAME: String = "RemoveSolarTask"

    /**
     * Fields set in the block through MutationBuilder are kept, and the resolver fills in every
     * other selected field. By default the resolver draws on all schema types.
     */
    @Throws(IOException::class)
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(RemoveSolarTaskMutation_ResponseAdapter.Data, RemoveSolarTaskMutationSelections.__root,
        "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }
}
