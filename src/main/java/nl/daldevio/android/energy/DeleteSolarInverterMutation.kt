/*
 * Defines the GraphQL mutation that deletes a solar inverter, for use with Apollo Kotlin. The
 * client takes the id, document and name from the companion constants and writes the single input
 * variable through the variables adapter. It then parses the reply into the nested Data classes
 * with the response adapter. The reply holds only a home id under deleteSolarInverter. The
 * companion Data function builds a fake reply for tests from the same adapter and selections.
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

import nl.daldevio.android.energy.adapter.DeleteSolarInverterMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.DeleteSolarInverterMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.DeleteSolarInverterMutationSelections
import nl.daldevio.android.energy.type.DeleteSolarInverterInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class DeleteSolarInverterMutation(
  val input: DeleteSolarInverterInput,
) : Mutation<DeleteSolarInverterMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the input variable as JSON, with custom scalars encoded through customScalarAdapters. A
   * write failure surfaces as IOException.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      DeleteSolarInverterMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = DeleteSolarInverterMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Mutation. Its selections mirror the fields
   * in OPERATION_DOCUMENT, so parsed data has the same shape.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type  ).selections(DeleteSolarInverterMutationSelections.__root).build()

  data class Data(
    val deleteSolarInverter: DeleteSolarInverter,
  ) : Mutation.Data {
    data class DeleteSolarInverter(
      val home: Home,
    ) {
      data class Home(
        val id: Int,
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "6946c121cc7cd48d5f3838e1bc3599945523fff3714f6183dcb3bd5f8007bc41"

    /**
     * Escaping the dollar signs stops Kotlin from treating $input as a string template, so the
     * GraphQL variable name reaches the server literally.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteSolarInverter(\$input: DeleteSolarInverterInput!) { deleteSolarInverter(input: \$input) { home { id } } }"

    const val OPERATION_NAME: String = "DeleteSolarInverter"

    /**
     * Builds a Data instance whose values come from the resolver, which by default fills fields
     * from the schema. The block can set chosen fields, such as the home id.
     */
    @Throws(IOException::class)
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(
        DeleteSolarInverterMutation_ResponseAdapter.Data,
        DeleteSolarInverterMutationSelections.__root,
        "Mutation",
        GlobalBuilder.buildMutation(block),
        resolver,
        __CustomScalarAdapters
    )
  }
}
