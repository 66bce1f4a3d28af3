/*
 * Describes one GraphQL mutation that creates a measurement task, so an Apollo client can send it
 * and parse the reply. The client takes the query text, name and id from the companion constants,
 * writes the input variable through the variables adapter, and reads the response's data object
 * into the nested Data classes through the response adapter. The companion's Data function builds
 * the same result shape offline, without a server.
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
import nl.daldevio.android.energy.adapter.CreateMeasurementTaskMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.CreateMeasurementTaskMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.CreateMeasurementTaskMutationSelections
import nl.daldevio.android.energy.type.CreateMeasurementTaskInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class CreateMeasurementTaskMutation(
  val input: CreateMeasurementTaskInput,
) : Mutation<CreateMeasurementTaskMutation.Data> {
  /**
   * Apollo can send this fixed id for persisted queries, so it has to stay paired with
   * OPERATION_DOCUMENT.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variable written here must carry the name used by the \$input placeholder in
    // OPERATION_DOCUMENT.
    CreateMeasurementTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      CreateMeasurementTaskMutation_ResponseAdapter.Data.obj()

  /**
   * Gives the cache a root field named data of the schema's Mutation type, with selections that
   * mirror the document's fields.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = nl.daldevio.android.energy.type.Mutation.type
      )
      .selections(CreateMeasurementTaskMutationSelections.__root)
      .build()

  /**
   * Each nesting level matches one selection level of the document, and every field is declared
   * non-null.
   */
  data class Data(
    val createMeasurementTask: CreateMeasurementTask,
  ) : Mutation.Data {
    data class CreateMeasurementTask(
      val measurementTask: MeasurementTask,
    ) {
      data class MeasurementTask(
        val identifier: String,
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "c0a1e5e65d9a8cfd914cb2b27960ab0b08e2caa5db7c8484e4100339ec902748"

    /**
     * The backslashes stop Kotlin from reading \$input as a string template, so the GraphQL
     * variable marker reaches the server unchanged.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateMeasurementTask(\$input: CreateMeasurementTaskInput!) { createMeasurementTask(input: \$input) { measurementTask { identifier } } }"

    const val OPERATION_NAME: String = "CreateMeasurementTask"

    /**
     * Fields set in block are used as given; the resolver, by default drawn from the schema types,
     * fills in any field the block leaves out.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(
        CreateMeasurementTaskMutation_ResponseAdapter.Data,
        CreateMeasurementTaskMutationSelections.__root,
        "Mutation",
        GlobalBuilder.buildMutation(block),
        resolver,
        __CustomScalarAdapters
    )
  }
}
