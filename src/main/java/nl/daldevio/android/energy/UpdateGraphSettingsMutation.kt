/*
 * Describes one GraphQL mutation that sends an UpdateGraphInput and reads back the identifier of
 * the updated graph. The Apollo client calls serializeVariables to write the input as JSON, sends
 * the document text or its fixed identifier, then parses the reply through adapter() into the
 * nested Data classes, which mirror the selection set in OPERATION_DOCUMENT. The companion's Data
 * function builds the same classes from fake values.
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
import nl.daldevio.android.energy.adapter.UpdateGraphSettingsMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.UpdateGraphSettingsMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.UpdateGraphSettingsMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.UpdateGraphInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

/**
 * Update graph settings
 */
data class UpdateGraphSettingsMutation(
  val input: UpdateGraphInput,
) : Mutation<UpdateGraphSettingsMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter does the writing and takes the input from this instance.
    UpdateGraphSettingsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateGraphSettingsMutation_ResponseAdapter.Data.obj()

  /**
   * The type is fully qualified because the imported name Mutation is the Apollo interface, not
   * the schema's Mutation type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type
  ).selections(UpdateGraphSettingsMutationSelections.__root).build()

  data class Data(
    val updateGraph: UpdateGraph,
  ) : Mutation.Data {
    data class UpdateGraph(
      val graph: Graph?,
    ) {
      data class Graph(
        val identifier: String,
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "8d94d092e3045499670f084f649ce8bda31d9a557350a872a8c0a11a0089341b"

    const val OPERATION_NAME: String = "UpdateGraphSettings"

    /**
     * Each ${"$"} emits a literal dollar sign, because a bare $input would be read as a Kotlin
     * string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateGraphSettings(${"$"}input: UpdateGraphInput!) { updateGraph(input: ${"$"}input) { graph { identifier } } }"

    /**
     * Builds Data from the builder block and fills unset fields through the resolver, which by
     * default is driven by the whole schema.
     */
    @Throws(IOException::class)
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: MutationBuilder.() -> kotlin.Unit = {}): Data = buildData(UpdateGraphSettingsMutation_ResponseAdapter.Data, UpdateGraphSettingsMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }
}
