/*
 * Defines a GraphQL mutation for Apollo Kotlin that asks one home's integration, picked by type,
 * to prepare activation, and reads back an activation URL. The client calls serializeVariables to
 * write the variables through the generated variables adapter, sends document() or id(), and
 * parses the reply with adapter() into the nested Data classes. rootField links the root Mutation
 * type to the compiled selections, which must list the same fields as OPERATION_DOCUMENT. The
 * companion Data function builds fake responses from the same adapter and selections.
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
import nl.daldevio.android.energy.adapter.PrepareIntegrationMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.PrepareIntegrationMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.PrepareIntegrationMutationSelections
import nl.daldevio.android.energy.type.IntegrationType
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

/**
 * Equal homeId and integrationType give equal, interchangeable operations, since they are the only
 * constructor properties.
 */
data class PrepareIntegrationMutation(
  val homeId: Int,
  val integrationType: IntegrationType
) : Mutation<PrepareIntegrationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole operation, so the adapter reads homeId and integrationType; the document
    // names them $homeId and $type, so the adapter must write integrationType under "type".
    PrepareIntegrationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = PrepareIntegrationMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = nl.daldevio.android.energy.type.Mutation.type
  ).selections(PrepareIntegrationMutationSelections.__root).build()

  /**
   * The type mirrors the selection set of the document. Every level down to prepareActivation is
   * non-null, and only activationUrl may be null, so callers must handle a missing URL.
   */
  data class Data(
    val home: Home
  ) : Mutation.Data {
    data class Home(
      val integration: Integration
    ) {
      data class Integration(
        val prepareActivation: PrepareActivation
      ) {
        data class PrepareActivation(
          val activationUrl: String?
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "6b6b1d55e658f8d6a3786519fe37410c07ab90e2f70df059461e1d74ee4677b5"

    val OPERATION_DOCUMENT: String
      get() = "mutation PrepareIntegration(\$homeId: Int!, \$type: IntegrationType!) { home(id: \$homeId) { integration(type: \$type) { prepareActivation { activationUrl } } } }"

    const val OPERATION_NAME: String = "PrepareIntegration"

    /**
     * It builds a Data from the map made by the MutationBuilder block. Fields the block leaves
     * unset are filled by the resolver, which by default covers every schema type, and typename
     * "Mutation" matches the root type used in rootField.
     */
    @Throws(IOException::class)
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {}
    ) = buildData(
      adapter = PrepareIntegrationMutation_ResponseAdapter.Data,
      selections = PrepareIntegrationMutationSelections.__root,
      typename = "Mutation",
      map = GlobalBuilder.buildMutation(block),
      resolver = resolver,
      customScalarAdapters = __CustomScalarAdapters
    )
  }
}
