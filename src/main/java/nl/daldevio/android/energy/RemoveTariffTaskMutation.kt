/*
 * Removes a tariff task on the server through a GraphQL mutation and reads back the removed task's
 * identifier. The Apollo runtime calls serializeVariables to write the single input as JSON
 * variables, sends the operation by its document, id and name, then parses the reply into the
 * nested Data classes using the adapter from adapter(). rootField binds the same selection set to
 * the schema's Mutation type. The companion's Data function builds fake responses for tests
 * without a server.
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
import nl.daldevio.android.energy.adapter.RemoveTariffTaskMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.RemoveTariffTaskMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.RemoveTariffTaskMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.RemoveTariffTaskInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class RemoveTariffTaskMutation(val input: RemoveTariffTaskInput) : Mutation<RemoveTariffTaskMutation.Data> {
  /**
   * Only the top field is nullable; when it is present, it always holds a tariff task with a
   * non-null identifier.
   */
  data class Data(
    val removeTariffTask: RemoveTariffTask?
  ) : Mutation.Data {
    data class RemoveTariffTask(
      val tariffTask: TariffTask
    ) {
      data class TariffTask(
        val identifier: String
      )
    }
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the input as the operation's variables, under the name the document declares as
    // \$input.
    RemoveTariffTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RemoveTariffTaskMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Mutation.type
    )
      .selections(RemoveTariffTaskMutationSelections.__root)
      .build()

  companion object {
    const val OPERATION_ID: String =
        "6ddb95bb9d239fb9887dba30016dd9fee2cd061185bb9dface23527d195159e5"

    // The \$ escapes stop Kotlin string templating, so the server receives the literal \$input
    // variable.
    val OPERATION_DOCUMENT: String = "mutation RemoveTariffTask(\$input: RemoveTariffTaskInput!) { removeTariffTask(input: \$input) { tariffTask { identifier } } }"

    const val OPERATION_NAME: String = "RemoveTariffTask"

    // Fields set in block take priority and the resolver fills in the rest; the result passes
    // through the real response adapter and selections, so it has the shape of a real response.
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {}
    ): Data = buildData(
      RemoveTariffTaskMutation_ResponseAdapter.Data,
      RemoveTariffTaskMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}
