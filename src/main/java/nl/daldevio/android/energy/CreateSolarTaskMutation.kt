/*
 * Describes a GraphQL mutation that sends one CreateSolarTaskInput and reads back the identifier
 * of the created solar task. The Apollo runtime builds the request from document(), name() and
 * id(). It writes the input through the generated variables adapter in serializeVariables(), and
 * adapter() parses the response JSON into the nested Data classes. rootField() and the companion's
 * fake Data() builder use the same selections as the response adapter, so all of them must stay in
 * step with the operation text.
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
import java.io.IOException
import nl.daldevio.android.energy.adapter.CreateSolarTaskMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.CreateSolarTaskMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.CreateSolarTaskMutationSelections
import nl.daldevio.android.energy.type.CreateSolarTaskInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class CreateSolarTaskMutation(
  val input: CreateSolarTaskInput,
) : Mutation<CreateSolarTaskMutation.Data> {
  /**
   * Returns the fixed identifier from the companion, which is sent alongside or in place of the
   * document text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The JSON written here must provide the non-null $input variable declared in
   * OPERATION_DOCUMENT, or the server rejects the operation.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    CreateSolarTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object, filling Data, then CreateSolarTask,
   * then SolarTask.
   */
  override fun adapter(): Adapter<Data> = CreateSolarTaskMutation_ResponseAdapter.Data.obj()

  /**
   * Names the response root "data", typed as the schema's Mutation type, with the same selections
   * the response adapter reads.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Mutation.type
    ).selections(CreateSolarTaskMutationSelections.__root).build()
  }

  /**
   * Each nested class mirrors one selection level in the document, and all fields are non-null
   * Kotlin types.
   */
  data class Data(
    val createSolarTask: CreateSolarTask,
  ) : Mutation.Data {
    data class CreateSolarTask(
      val solarTask: SolarTask,
    ) {
      data class SolarTask(
        val identifier: String,
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "26948acb9e4343f45fac999fb9412f77d6f5cb6bf76bccebf858bf621f55f5e1"

    /**
     * mutation CreateSolarTask($input: CreateSolarTaskInput!) {
     *   createSolarTask(input: $input) {
     *     solarTask {
     *       identifier
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateSolarTask(${'$'}input: CreateSolarTaskInput!) { createSolarTask(input: ${'$'}input) { solarTask { identifier } } }"

    const val OPERATION_NAME: String = "CreateSolarTask"

    /**
     * Construct a fake data instance that you can use to populate a [CreateSolarTaskMutation.Data]
     * instance.
     *
     * You can optionally pass a [resolver] that will be used to resolve [Data] fields.
     * If missing, a [DefaultFakeResolver] built from the schema is used.
     */
    @Throws(IOException::class)
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: MutationBuilder.() -> Unit = {}): Data = buildData(
          CreateSolarTaskMutation_ResponseAdapter.Data, CreateSolarTaskMutationSelections.__root,
          "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }
}
