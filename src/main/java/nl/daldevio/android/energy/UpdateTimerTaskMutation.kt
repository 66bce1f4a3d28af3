/*
 * Describes a GraphQL mutation that updates a timer task from one input object and reads back only
 * the task's identifier. Variables go out through the variables adapter in serializeVariables, and
 * the reply comes in through adapter() into Data. rootField hands the same selections to code that
 * walks the response. id(), name() and document() return the companion constants.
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

import nl.daldevio.android.energy.adapter.UpdateTimerTaskMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.UpdateTimerTaskMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.UpdateTimerTaskMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.buildMutation
import nl.daldevio.android.energy.type.UpdateTimerTaskInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema

data class UpdateTimerTaskMutation(
  val input: UpdateTimerTaskInput,
) : Mutation<UpdateTimerTaskMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateTimerTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateTimerTaskMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type
  )
  .selections(UpdateTimerTaskMutationSelections.__root)
  .build()

  data class Data(
    val updateTimerTask: UpdateTimerTask?,
  ) : Mutation.Data {
    data class UpdateTimerTask(
      val timerTask: TimerTask,
    ) {
      data class TimerTask(
        val identifier: String,
      )
    }
  }

  companion object {
    /**
     * Returned unchanged by id(). It is a fixed value and is not recomputed when the document
     * string changes.
     */
    const val OPERATION_ID: String = "9cb0eec4da21f1aade762f783375ecbfc54e70cf0aa93a8bf4468b79f68d63e1"

    const val OPERATION_NAME: String = "UpdateTimerTask"

    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateTimerTask(\$input: UpdateTimerTaskInput!) { updateTimerTask(input: \$input) { timerTask { identifier } } }"

    /**
     * Test helper: block fills chosen fields of a MutationBuilder, and the resolver supplies the
     * rest from the schema. buildData then reads the result through the response adapter, using
     * the __root selections under the "Mutation" type.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(
          UpdateTimerTaskMutation_ResponseAdapter.Data,
          UpdateTimerTaskMutationSelections.__root,
          "Mutation",
          GlobalBuilder.buildMutation(block),
          resolver,
          __CustomScalarAdapters
        )
  }
}
