/*
 * Describes one GraphQL mutation for Apollo: it carries the home id, the integration type and the
 * activation input, gives the client its document, id and name, and writes the variables through
 * ActivateIntegrationMutation_VariablesAdapter. The response is parsed by the response adapter
 * into the nested Data classes, whose nesting follows the selection set home → integration →
 * activate. The companion's Data function builds fake response data from the schema for tests.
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
import nl.daldevio.android.energy.adapter.ActivateIntegrationMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.ActivateIntegrationMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.ActivateIntegrationMutationSelections
import nl.daldevio.android.energy.type.IntegrationActivateInput
import nl.daldevio.android.energy.type.IntegrationType
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

/**
 * integrationType is sent as the $type variable of OPERATION_DOCUMENT.
 */
data class ActivateIntegrationMutation(
  val homeId: Int,
  val integrationType: IntegrationType,
  val input: IntegrationActivateInput,
) : Mutation<ActivateIntegrationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes homeId, type and input, in that order, under the names that OPERATION_DOCUMENT
    // declares.
    ActivateIntegrationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = ActivateIntegrationMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is "data" of the schema's Mutation type and carries this operation's compiled
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = nl.daldevio.android.energy.type.Mutation.type
    ).selections(ActivateIntegrationMutationSelections.__root).build()

  data class Data(
    val home: Home,
  ) : Mutation.Data {
    data class Home(
      val integration: Integration,
    ) {
      data class Integration(
        val activate: Activate,
      ) {
        data class Activate(
          val isSuccessful: Boolean,
          val message: String,
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "c3574e5809e28345e4f63a528be240cfb13aa89373ede9e0a62a32e0212a96fc"

    /**
     * The getter builds the string on each call; ${'$'} puts a literal $ into the Kotlin string
     * for each GraphQL variable.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation ActivateIntegration(${'$'}homeId: Int!, ${'$'}type: IntegrationType!, ${'$'}input: IntegrationActivateInput!) { home(id: ${'$'}homeId) { integration(type: ${'$'}type) { activate(input: ${'$'}input) { isSuccessful message } } } }"

    const val OPERATION_NAME: String = "ActivateIntegration"

    /**
     * Builds a fake Data by running block on a MutationBuilder, then filling the remaining fields
     * through resolver, which by default draws from the whole schema.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = { },
    ): Data = buildData(ActivateIntegrationMutation_ResponseAdapter.Data,
        ActivateIntegrationMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }
}
