/*
 * Describes a GraphQL mutation that changes a home's timezone. An instance holds the two
 * variables, and serializeVariables writes them out through the variables adapter. The server's
 * answer is read back through adapter() into the nested Data classes. id(), name() and document()
 * only return the companion constants, so the variable names in the operation text must stay in
 * step with homeId and input.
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

import nl.daldevio.android.energy.adapter.UpdateTimeZoneMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.UpdateTimeZoneMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.UpdateTimeZoneMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.buildMutation
import nl.daldevio.android.energy.type.UpdateTimezoneInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema

data class UpdateTimeZoneMutation(
  val homeId: Int,
  val input: UpdateTimezoneInput,
) : Mutation<UpdateTimeZoneMutation.Data> {
  /**
   * Returns the fixed OPERATION_ID rather than deriving it from the document text, so editing
   * OPERATION_DOCUMENT does not change it.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateTimeZoneMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateTimeZoneMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Mutation, and it carries the same
   * selections the document asks for.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type
  )
  .selections(UpdateTimeZoneMutationSelections.__root)
  .build()

  data class Data(
    val home: Home,
  ) : Mutation.Data {
    data class Home(
      val updateTimezone: UpdateTimezone,
    ) {
      data class UpdateTimezone(
        val isSuccessful: Boolean,
        val message: String,
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "4bcf33e51f5fdfbcd8d6fb3f214fdf36760b3b343f0aceb0754c8f4c4d9bd1e1"

    const val OPERATION_NAME: String = "UpdateTimeZone"

    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateTimeZone(\$homeId: Int!, \$input: UpdateTimezoneInput!) { home(id: \$homeId) { updateTimezone(input: \$input) { isSuccessful message } } }"

    /**
     * Builds a Data for tests: block sets chosen fields on a MutationBuilder, and the resolver
     * fills the rest, by default from the whole schema. It shares the name of the Data
     * constructor, but the different parameters keep calls apart.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(
          UpdateTimeZoneMutation_ResponseAdapter.Data,
          UpdateTimeZoneMutationSelections.__root,
          "Mutation",
          GlobalBuilder.buildMutation(block),
          resolver,
          __CustomScalarAdapters
        )
  }
}
