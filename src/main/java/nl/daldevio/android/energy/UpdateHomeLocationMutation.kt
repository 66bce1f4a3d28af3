/*
 * Describes the GraphQL mutation that updates the location of one home, and gives Apollo its
 * document, id, name, variables writer and response parser. The two constructor values, homeId and
 * input, become the \$homeId and \$input variables of the document. The reply is read into Data,
 * where home and its updateLocation result are both non-null. The companion builds a fake Data for
 * tests from the schema's fake resolver.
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

import nl.daldevio.android.energy.adapter.UpdateHomeLocationMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.UpdateHomeLocationMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.UpdateHomeLocationMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.UpdateLocationInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

/**
 * homeId picks which home is changed, and input carries the new location; both are required,
 * matching the Int! and UpdateLocationInput! types in the document.
 */
data class UpdateHomeLocationMutation(
  val homeId: Int,
  val input: UpdateLocationInput
) : Mutation<UpdateHomeLocationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes both homeId and input into the variables object, under the names the document declares.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateHomeLocationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateHomeLocationMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type
  ).selections(UpdateHomeLocationMutationSelections.__root).build()

  /**
   * None of these fields are nullable, so a reply that leaves any of them out or null does not
   * parse into Data; the outcome is read from isSuccessful, with message as its text.
   */
  data class Data(
    val home: Home,
  ) : Mutation.Data {
    data class Home(
      val updateLocation: UpdateLocation,
    ) {
      data class UpdateLocation(
        val isSuccessful: Boolean,
        val message: String,
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "2a36ac4637b63c4bf269de0710465cb5802616bab8b8102bd59d2d1f553a2d66"

    /**
     * updateLocation is selected under home(id: \$homeId), so the change applies only to the home
     * picked by homeId.
     */
    val OPERATION_DOCUMENT: String = "mutation UpdateHomeLocation(\$homeId: Int!, \$input: UpdateLocationInput!) { home(id: \$homeId) { updateLocation(input: \$input) { isSuccessful message } } }"

    const val OPERATION_NAME: String = "UpdateHomeLocation"

    /**
     * Fake Data for tests: fields set in the block win, the resolver fills the rest, and the
     * result passes through the real response adapter.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(UpdateHomeLocationMutation_ResponseAdapter.Data, UpdateHomeLocationMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }
}
