/*
 * Describes the DeactivateIntegration GraphQL mutation, which targets one integration of one home.
 * homeId and type go out as the $homeId and $type variables. The reply comes back as home, then
 * integration, then deactivate, which holds a success flag and a message. The Apollo runtime asks
 * this class for its id, text, name, variable writer, response adapter and root field. All of
 * these come from the companion constants and the generated adapters, so they must agree with each
 * other.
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
import nl.daldevio.android.energy.adapter.DeactivateIntegrationMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.DeactivateIntegrationMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.DeactivateIntegrationMutationSelections
import nl.daldevio.android.energy.type.IntegrationType
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class DeactivateIntegrationMutation(
  val homeId: Int,
  val type: IntegrationType,
) : Mutation<DeactivateIntegrationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes both properties, homeId and type, which the document declares as Int! and
    // IntegrationType!, so neither may be left out of the JSON.
    DeactivateIntegrationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeactivateIntegrationMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = nl.daldevio.android.energy.type.Mutation.type
    ).selections(DeactivateIntegrationMutationSelections.__root).build()

  data class Data(
    val home: Home,
  ) : Mutation.Data {
    data class Home(
      val integration: Integration,
    ) {
      data class Integration(
        val deactivate: Deactivate,
      ) {
        /**
         * A reply that parses into this class can still report failure, so callers need to check
         * isSuccessful and read message for the returned text.
         */
        data class Deactivate(
          val isSuccessful: Boolean,
          val message: String,
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "c06a9b8ad9e3bf2baf6a7cba43cf0ea45ae5e7cd82ac805eee209b7ca72466b5"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation DeactivateIntegration(${'$'}homeId: Int!, ${'$'}type: IntegrationType!) { home(id: ${'$'}homeId) { integration(type: ${'$'}type) { deactivate { isSuccessful message } } } }"

    const val OPERATION_NAME: String = "DeactivateIntegration"


    /**
     * Test helper: the block sets fields of a fake Mutation root, and the resolver fills in the
     * rest. By default that resolver is built from every type in __Schema.all.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = { },
    ): Data = buildData(DeactivateIntegrationMutation_ResponseAdapter.Data,
        DeactivateIntegrationMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }
}
