/*
 * Describes a GraphQL mutation for the Apollo Kotlin client that moves a device to another area in
 * the home chosen by homeId. serializeVariables writes both homeId and the UpdateDeviceAreaInput
 * object, and the client sends them with document(), name() and id(). adapter() reads the reply
 * into Data, which reports through isSuccessful and message whether the change took effect. The
 * companion's Data factory builds a fake result from the schema for tests, using a MutationBuilder
 * block in place of a server response.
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

import nl.daldevio.android.energy.adapter.UpdateAreaMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.UpdateAreaMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.UpdateAreaMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.UpdateDeviceAreaInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class UpdateAreaMutation(
  val homeId: Int,
  val input: UpdateDeviceAreaInput
) : Mutation<UpdateAreaMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated adapter writes homeId and input under the names $homeId and $input, which the
    // document declares, so renaming either property requires matching changes on both sides.
    UpdateAreaMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateAreaMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", nl.daldevio.android.energy.type.Mutation.type)
      .selections(UpdateAreaMutationSelections.__root)
      .build()

  /**
   * Here home and updateDeviceArea are non-null, so callers can read isSuccessful and message
   * without null checks, unlike the time zone query's nullable home.
   */
  data class Data(
    val home: Home
  ) : Mutation.Data {
    data class Home(
      val updateDeviceArea: UpdateDeviceArea
    ) {
      data class UpdateDeviceArea(
        val isSuccessful: Boolean,
        val message: String
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "84f3302049a285e7826570c43c00c4840a7078835469be9ace93dad4911ae75a"

    /**
     * Both variables are declared non-null, so an input must always be supplied. The backslash
     * escapes stop Kotlin from treating $homeId and $input as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation UpdateArea(\$homeId: Int!, \$input: UpdateDeviceAreaInput!) { home(id: \$homeId) { updateDeviceArea(input: \$input) { isSuccessful message } } }"

    const val OPERATION_NAME: String = "UpdateArea"

    /**
     * Passes "Mutation" as the root type name and wraps block with buildMutation, so fake data
     * resolves against the mutation root rather than the query root.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(
          __Schema.all,
      ),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(
        UpdateAreaMutation_ResponseAdapter.Data,
        UpdateAreaMutationSelections.__root,
        "Mutation",
        GlobalBuilder.buildMutation(block),
        resolver,
        __CustomScalarAdapters,
    )
  }
}
