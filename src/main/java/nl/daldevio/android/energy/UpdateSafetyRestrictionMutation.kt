/*
 * Describes the UpdateSafetyRestriction GraphQL mutation for the Apollo Kotlin client, which
 * carries two variables: the home id and the restriction input. The operation nests the change
 * under home(id:), so the reply is read as Data.home.updateSafetyRestriction.isSuccessful.
 * serializeVariables sends homeId and input, adapter() parses the reply, and rootField() supplies
 * the selection tree. The companion Data function builds matching test data from a MutationBuilder
 * block and a fake resolver.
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

import nl.daldevio.android.energy.adapter.UpdateSafetyRestrictionMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.UpdateSafetyRestrictionMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.UpdateSafetyRestrictionMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.UpdateSafetyRestrictionInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

/**
 * Both values are required variables, typed Int! and UpdateSafetyRestrictionInput! in the
 * document. homeId selects the home, and input is passed to that home's updateSafetyRestriction
 * field.
 */
class UpdateSafetyRestrictionMutation(
  val homeId: Int,
  val input: UpdateSafetyRestrictionInput,
) : Mutation<UpdateSafetyRestrictionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes homeId and input as the variables object, passing the custom scalar adapters on for
    // any custom-typed fields.
    UpdateSafetyRestrictionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateSafetyRestrictionMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = nl.daldevio.android.energy.type.Mutation.type
      )
      .selections(nl.daldevio.android.energy.selections.UpdateSafetyRestrictionMutationSelections.__root)
      .build()

  /**
   * Every level is declared non-null, and the reply carries only a success flag, with no
   * identifier of the changed restriction.
   */
  data class Data(
    val home: Home,
  ) : Mutation.Data {
    data class Home(
      val updateSafetyRestriction: UpdateSafetyRestriction,
    ) {
      data class UpdateSafetyRestriction(
        val isSuccessful: Boolean,
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "d220a8aa3f1c862e6536e30c644f5ec499cbbc06c8725a55e2aa7aac74531286"

    /**
     * The string is built by concatenation so that each $ stays a literal GraphQL marker and is
     * not read as a Kotlin template.
     */
    val OPERATION_DOCUMENT: String = "mutation UpdateSafetyRestriction($" + "homeId: Int!, $" + "input: UpdateSafetyRestrictionInput!) { home(id: $" + "homeId) { updateSafetyRestriction(input: $" + "input) { isSuccessful } } }"

    const val OPERATION_NAME: String = "UpdateSafetyRestriction"

    /**
     * Build an instance of [UpdateSafetyRestrictionMutation.Data] for tests
     */
    fun Data(
        resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: MutationBuilder.() -> Unit = {},
    ): Data {
      // Fields the block leaves unset are filled by the resolver, which by default is driven by
      // the schema's types.
      return buildData(UpdateSafetyRestrictionMutation_ResponseAdapter.Data,
        UpdateSafetyRestrictionMutationSelections.__root, "Mutation",
        GlobalBuilder.buildMutation(block), resolver,
        __CustomScalarAdapters)
    }
  }
}
