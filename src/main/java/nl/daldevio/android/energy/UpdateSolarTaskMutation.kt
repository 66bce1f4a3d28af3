/*
 * Describes the GraphQL mutation that sends an UpdateSolarTaskInput and reads back the updated
 * solar task's identifier. A client takes the document, or the id and name, from it. The variables
 * adapter writes the input, and the response adapter parses the reply into the nested Data
 * classes. The companion keeps the operation strings and a builder for fake Data.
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

import nl.daldevio.android.energy.adapter.UpdateSolarTaskMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.UpdateSolarTaskMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.UpdateSolarTaskMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.UpdateSolarTaskInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

public data class UpdateSolarTaskMutation(
  public val input: UpdateSolarTaskInput,
) : Mutation<UpdateSolarTaskMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateSolarTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so the reply's data object is read as a JSON object into Data.
   */
  public override fun adapter(): Adapter<Data> = UpdateSolarTaskMutation_ResponseAdapter.Data.obj()

  /**
   * Describes the reply's root as a field named data of the schema's Mutation type, carrying the
   * same root selections the response adapter and the fake builder use.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = nl.daldevio.android.energy.type.Mutation.type
      )
      .selections(UpdateSolarTaskMutationSelections.__root)
      .build()

  /**
   * Unlike the levels below it, updateSolarTask is nullable, so a reply with a null
   * updateSolarTask still parses, and callers must check it before reaching solarTask.identifier.
   */
  public data class Data(
    public val updateSolarTask: UpdateSolarTask?,
  ) : Mutation.Data {
    public data class UpdateSolarTask(
      public val solarTask: SolarTask,
    ) {
      public data class SolarTask(
        public val identifier: kotlin.String,
      )
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "958a0cf37437c2258e55553e3d9073ad2b4ad3e8ce8e04d66d7087b16e67de9f"

    public val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdateSolarTask(\$input: UpdateSolarTaskInput!) { updateSolarTask(input: \$input) { solarTask { identifier } } }"

    /**
     * Matches the operation name written after the mutation keyword in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "UpdateSolarTask"

    // Builds response data from fake values, filled in by the resolver
    @JvmName("Data")
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(
          UpdateSolarTaskMutation_ResponseAdapter.Data,
          UpdateSolarTaskMutationSelections.__root,
          "Mutation",
          GlobalBuilder.buildMutation(block),
          resolver,
          __CustomScalarAdapters,
        )
  }
}
