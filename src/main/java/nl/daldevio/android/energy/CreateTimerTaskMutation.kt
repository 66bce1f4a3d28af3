/*
 * Describes the CreateTimerTask GraphQL mutation for the Apollo runtime. It carries one
 * CreateTimerTaskInput and writes it as the $input variable through the variables adapter. The
 * reply is read into the nested Data classes through the response adapter. The id, document text
 * and name all come from companion constants, so the operation text, the selection tree and the
 * Data shape must stay in step. The companion also has a Data builder that makes a fake response
 * without any network call.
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
import nl.daldevio.android.energy.adapter.CreateTimerTaskMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.CreateTimerTaskMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.CreateTimerTaskMutationSelections
import nl.daldevio.android.energy.type.CreateTimerTaskInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class CreateTimerTaskMutation(
  val input: CreateTimerTaskInput,
) : Mutation<CreateTimerTaskMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter reads this instance's input property, and the JSON it writes must
    // match the $input: CreateTimerTaskInput! declaration in the document.
    CreateTimerTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateTimerTaskMutation_ResponseAdapter.Data.obj()

  /**
   * Ties the root selections to the schema's Mutation type under the field name data, so the
   * runtime walks the same tree that the response adapter parses.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = nl.daldevio.android.energy.type.Mutation.type
    ).selections(CreateTimerTaskMutationSelections.__root).build()

  data class Data(
    val createTimerTask: CreateTimerTask,
  ) : Mutation.Data {
    data class CreateTimerTask(
      val timerTask: TimerTask,
    ) {
      data class TimerTask(
        val identifier: String,
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "2bb203bc19faea09dd2e80530c2236416ae74170b1487b45e30eefe7043bbbb6"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation CreateTimerTask(${'$'}input: CreateTimerTaskInput!) { createTimerTask(input: ${'$'}input) { timerTask { identifier } } }"

    const val OPERATION_NAME: String = "CreateTimerTask"


    /**
     * The block sets fields on a fake Mutation root, and the resolver supplies every field the
     * block leaves unset.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = { },
    ): Data = buildData(CreateTimerTaskMutation_ResponseAdapter.Data,
        CreateTimerTaskMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }
}
