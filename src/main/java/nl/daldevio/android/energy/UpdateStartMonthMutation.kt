/*
 * Describes the UpdateStartMonth GraphQL mutation for an Apollo client, which changes the start
 * month of one home. An instance holds the home id and an UpdateStartMonthInput, and the variables
 * adapter serializes both. The response adapter maps the reply through home and updateStartMonth
 * into a message and a success flag. The companion object keeps the operation's id, name and
 * document text. It also has a Data builder that creates a response from a fake resolver and a
 * MutationBuilder block.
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

import nl.daldevio.android.energy.adapter.UpdateStartMonthMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.UpdateStartMonthMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.UpdateStartMonthMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.UpdateStartMonthInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

/**
 * homeId fills $homeId and selects the home through home(id:). input fills $input for
 * updateStartMonth. Both are non-null, matching the Int! and UpdateStartMonthInput! declarations.
 */
data class UpdateStartMonthMutation(
  val homeId: Int,
  val input: UpdateStartMonthInput,
) : Mutation<UpdateStartMonthMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this instance so the adapter writes both homeId and input, in the names the document
    // declares.
    UpdateStartMonthMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateStartMonthMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Mutation.type
      )
      .selections(UpdateStartMonthMutationSelections.__root)
      .build()
  }

  data class Data(
    val home: Home,
  ) : Mutation.Data {
    data class Home(
      val updateStartMonth: UpdateStartMonth,
    ) {
      /**
       * A normal response can still carry isSuccessful false, so callers need to check that flag
       * rather than relying only on the absence of errors. message holds the text the server sent
       * with the result.
       */
      data class UpdateStartMonth(
        val message: String,
        val isSuccessful: Boolean,
      )
    }
  }

  companion object {
    /**
     * Returned by id() together with the name from name() to identify this mutation.
     */
    const val OPERATION_ID: String =
        "c6970c06d95a9acdc76f6716db91be743f1f54a23674677e75e0d2119b9fc9bd"

    const val OPERATION_NAME: String = "UpdateStartMonth"

    /**
     * The GraphQL document sent to the server
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation $OPERATION_NAME(\$homeId: Int!, \$input: UpdateStartMonthInput!) { home(id: \$homeId) { updateStartMonth(input: \$input) { message isSuccessful } } }"

    /**
     * Same builder pattern as the class: fields left out of block come from resolver, which
     * defaults to the full schema.
     */
    @Suppress("NAME_SHADOWING")
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(
        UpdateStartMonthMutation_ResponseAdapter.Data,
        UpdateStartMonthMutationSelections.__root,
        "Mutation",
        GlobalBuilder.buildMutation(block),
        resolver,
        __CustomScalarAdapters,
    )
  }
}
