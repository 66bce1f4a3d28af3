/*
 * Describes a GraphQL mutation that removes a measurement task through the Apollo Kotlin runtime,
 * sending one input variable and reading back only the removed task's identifier. The runtime
 * writes the variables through serializeVariables, sends the document text, and parses the reply
 * with adapter(), whose shape must match the selections from rootField. The nested Data classes
 * mirror that selection set, and the companion's Data builder makes responses from the schema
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
import java.io.IOException
import nl.daldevio.android.energy.adapter.RemoveMeasurementTaskMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.RemoveMeasurementTaskMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.RemoveMeasurementTaskMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.RemoveMeasurementTaskInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class RemoveMeasurementTaskMutation(
  val input: RemoveMeasurementTaskInput
) : Mutation<RemoveMeasurementTaskMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The variables adapter receives the whole operation so it can read the input property.
    RemoveMeasurementTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated adapter so it reads a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> =
      RemoveMeasurementTaskMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at the schema's Mutation type, the same tree the companion Data
   * builder uses.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Mutation.type
  ).selections(RemoveMeasurementTaskMutationSelections.__root).build()

  data class Data(
    val removeMeasurementTask: RemoveMeasurementTask?
  ) : Mutation.Data {
    data class RemoveMeasurementTask(
      val measurementTask: MeasurementTask
    ) {
      data class MeasurementTask(
        val identifier: String
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "3be2526d296769e41bf827015e6468e34e8a70c8a17fa8bf2f17dd52764f2ce4"

    /**
     * The template ${'$'} yields a literal dollar sign, so the text declares $input; it must agree
     * with the selections and response adapter.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation RemoveMeasurementTask(${'$'}input: RemoveMeasurementTaskInput!) { removeMeasurementTask(input: ${'$'}input) { measurementTask { identifier } } }"

    const val OPERATION_NAME: String = "RemoveMeasurementTask"

    /**
     * Fields set in the block take precedence, the resolver fills any left unset, and the map is
     * read back through the same adapter and selections, so it can throw IOException.
     */
    @Throws(IOException::class)
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {}
    ) = buildData(
        adapter = RemoveMeasurementTaskMutation_ResponseAdapter.Data,
        selections = RemoveMeasurementTaskMutationSelections.__root,
        typename = "Mutation",
        map = GlobalBuilder.buildMutation(block),
        resolver = resolver,
        customScalarAdapters = __CustomScalarAdapters
    )
  }
}
