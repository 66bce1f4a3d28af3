/*
 * Defines the GraphQL mutation that deletes a tariff from one home. The home id and the input are
 * sent together as variables through the variables adapter. The reply has the shape home, then
 * deleteTariff, then isSuccessful and message, and the response adapter parses it into the nested
 * Data classes. The companion constants supply the id, document and name the client sends. The
 * companion Data function builds a test reply from the same selections with a fake resolver.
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

import nl.daldevio.android.energy.adapter.DeleteTariffMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.DeleteTariffMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.DeleteTariffMutationSelections
import nl.daldevio.android.energy.type.DeleteTariffInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

/**
 * homeId scopes the request: the document selects home(id: $homeId) and runs deleteTariff on that
 * home only.
 */
data class DeleteTariffMutation(
  val homeId: Int,
  val input: DeleteTariffInput,
) : Mutation<DeleteTariffMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Serializes both homeId and input, using customScalarAdapters for any custom scalars. It throws
   * IOException if writing fails.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      DeleteTariffMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = DeleteTariffMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type  ).selections(DeleteTariffMutationSelections.__root).build()

  data class Data(
    val home: Home,
  ) : Mutation.Data {
    data class Home(
      val deleteTariff: DeleteTariff,
    ) {
      /**
       * The delete result comes back as data in these two fields, not as a thrown error, so
       * callers check isSuccessful.
       */
      data class DeleteTariff(
        val isSuccessful: Boolean,
        val message: String,
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "253177614141d978f8cbd7de177f6737d1e1f7903e7c3ba4cb4f6f1e94884e93"

    /**
     * The escaped dollar signs keep $homeId and $input literal instead of being read as Kotlin
     * string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation DeleteTariff(\$homeId: Int!, \$input: DeleteTariffInput!) { home(id: \$homeId) { deleteTariff(input: \$input) { isSuccessful message } } }"

    const val OPERATION_NAME: String = "DeleteTariff"

    /**
     * Produces fake Data for tests. The block may set fields such as isSuccessful, and the
     * resolver supplies any that stay unset.
     */
    @Throws(IOException::class)
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(
        DeleteTariffMutation_ResponseAdapter.Data,
        DeleteTariffMutationSelections.__root,
        "Mutation",
        GlobalBuilder.buildMutation(block),
        resolver,
        __CustomScalarAdapters
    )
  }
}
