/*
 * Wraps the UpdateTariffTask GraphQL mutation, which takes a single input object. Apollo writes
 * that input through the generated variables adapter and sends the document. It then parses the
 * reply with adapter() into Data, where the task identifier is nested under
 * updateTariffTask.tariffTask. rootField() exposes the same selections from the Mutation root type
 * for code that walks the response. The companion's Data function builds test data from a builder
 * block and a fake resolver, with no network call.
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

import nl.daldevio.android.energy.adapter.UpdateTariffTaskMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.UpdateTariffTaskMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.UpdateTariffTaskMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.UpdateTariffTaskInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class UpdateTariffTaskMutation(
  val input: UpdateTariffTaskInput
) : Mutation<UpdateTariffTaskMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Writes only the input variable. Its name must match $input in OPERATION_DOCUMENT, where it
    // is declared UpdateTariffTaskInput!.
    UpdateTariffTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> =
      UpdateTariffTaskMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type
  ).selections(UpdateTariffTaskMutationSelections.__root).build()

  /**
   * updateTariffTask is nullable, so callers must check it before reading tariffTask. Below that
   * level, tariffTask and identifier are both non-null.
   */
  public data class Data(
    public val updateTariffTask: UpdateTariffTask?
  ) : Mutation.Data {
    public data class UpdateTariffTask(
      public val tariffTask: TariffTask
    ) {
      public data class TariffTask(
        public val identifier: String
      )
    }
  }

  public companion object {
    public const val OPERATION_ID: String = "226b2f317ae33eb7be6a37ebea245da4c0153afc171fe05426d9adf32bad7715"

    public val OPERATION_DOCUMENT: String
      get() = "mutation UpdateTariffTask(${'$'}input: UpdateTariffTaskInput!) { updateTariffTask(input: ${'$'}input) { tariffTask { identifier } } }"

    public const val OPERATION_NAME: String = "UpdateTariffTask"

    /**
     * Fields the block leaves unset come from the resolver. By default that is a
     * DefaultFakeResolver over every type in __Schema.all. "Mutation" is passed as the root
     * typename to match the root selections.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data {
      val adapter = UpdateTariffTaskMutation_ResponseAdapter.Data
      val selections = UpdateTariffTaskMutationSelections.__root
      val typename = "Mutation"
      val data = GlobalBuilder.buildMutation(block)
      return buildData(adapter, selections, typename, data, resolver,
          __CustomScalarAdapters)
    }
  }
}
