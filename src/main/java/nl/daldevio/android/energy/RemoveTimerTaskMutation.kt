/*
 * Removes a timer task on the server through a GraphQL mutation and returns the removed task's
 * identifier. Apollo writes the single input as JSON variables through serializeVariables, sends
 * the document together with its id and name, and reads the response into the nested Data classes
 * using the adapter from adapter(). rootField attaches the matching selection set to the schema's
 * Mutation type. For tests, the companion's Data function builds responses locally instead of
 * querying a server.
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
import nl.daldevio.android.energy.adapter.RemoveTimerTaskMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.RemoveTimerTaskMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.RemoveTimerTaskMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.RemoveTimerTaskInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class RemoveTimerTaskMutation(val input: RemoveTimerTaskInput) : Mutation<RemoveTimerTaskMutation.Data> {
  /**
   * The server may return null for removeTimerTask, but when it is present, a timer task and its
   * identifier are always present too.
   */
  data class Data(
    val removeTimerTask: RemoveTimerTask?
  ) : Mutation.Data {
    data class RemoveTimerTask(
      val timerTask: TimerTask
    ) {
      data class TimerTask(
        val identifier: String
      )
    }
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter must emit input under the same name as \$input in the document, or the
    // server rejects the operation.
    RemoveTimerTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RemoveTimerTaskMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Mutation.type
    )
      .selections(RemoveTimerTaskMutationSelections.__root)
      .build()

  companion object {
    const val OPERATION_ID: String =
        "d70399ee117df121f222bd702cacd366ddbdf23e28fc6d2e6d76a55a51b45eab"

    // Escaping \$ keeps Kotlin from reading it as a template, so the variable reference reaches
    // the server unchanged.
    val OPERATION_DOCUMENT: String = "mutation RemoveTimerTask(\$input: RemoveTimerTaskInput!) { removeTimerTask(input: \$input) { timerTask { identifier } } }"

    const val OPERATION_NAME: String = "RemoveTimerTask"

    // Values from block win over the resolver, which by default covers every schema type; decoding
    // through the response adapter guarantees the fake matches the selection set.
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {}
    ): Data = buildData(
      RemoveTimerTaskMutation_ResponseAdapter.Data,
      RemoveTimerTaskMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}
