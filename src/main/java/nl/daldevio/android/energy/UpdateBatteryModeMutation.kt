/*
 * Defines a GraphQL mutation that sets a home's battery group mode, in the form the Apollo Kotlin
 * runtime expects. The runtime reads id, document and name to send the operation and calls
 * serializeVariables to write homeId and input as JSON variables. It parses the reply through
 * adapter() into the nested Data classes. The companion Data function builds replies without a
 * server.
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
import nl.daldevio.android.energy.adapter.UpdateBatteryModeMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.UpdateBatteryModeMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.UpdateBatteryModeMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.UpdateBatteryGroupModeInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

/**
 * Each constructor value becomes one variable, $homeId or $input; as a data class, two instances
 * with equal values compare equal.
 */
data class UpdateBatteryModeMutation(
  val homeId: Int,
  val input: UpdateBatteryGroupModeInput,
) : Mutation<UpdateBatteryModeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this whole instance to the generated variables adapter, which reads homeId and input
    // from it.
    UpdateBatteryModeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-by-field response adapter so that it reads the reply as a JSON object
   * and yields the Data tree below.
   */
  override fun adapter(): Adapter<Data> = UpdateBatteryModeMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Mutation type, carrying the same
   * selections the response adapter follows.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Mutation.type
  )
  .selections(UpdateBatteryModeMutationSelections.__root)
  .build()

  /**
   * Mirrors the selection set: home, then updateBatteryGroupMode, then isSuccessful and message.
   * Every field is non-null, so these classes cannot hold a reply that lacks any of them.
   */
  data class Data(
    val home: Home,
  ) : Mutation.Data {
    data class Home(
      val updateBatteryGroupMode: UpdateBatteryGroupMode,
    ) {
      data class UpdateBatteryGroupMode(
        val isSuccessful: Boolean,
        val message: String,
      )
    }
  }

  companion object {
    /**
     * Value returned by id() for this operation.
     */
    const val OPERATION_ID: String = "37b2fc2e01e818986f6694f5279b22352903137cbd727e52c5d5f83c10ad7c11"

    /**
     * ${'$'} emits a literal dollar sign, so the text contains $homeId and $input rather than
     * Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateBatteryMode(${'$'}homeId: Int!, ${'$'}input: UpdateBatteryGroupModeInput!) { home(id: ${'$'}homeId) { updateBatteryGroupMode(input: ${'$'}input) { isSuccessful message } } }"

    /**
     * Matches the operation name declared inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "UpdateBatteryMode"

    /**
     * Builds [UpdateBatteryModeMutation.Data] in a type-safe manner.
     * Fields not set in [block] are filled in by [resolver].
     */
    @JvmName(name = "Data")
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): UpdateBatteryModeMutation.Data = buildData(
        UpdateBatteryModeMutation_ResponseAdapter.Data,
        UpdateBatteryModeMutationSelections.__root,
        "Mutation",
        GlobalBuilder.buildMutation(block),
        resolver,
        __CustomScalarAdapters,
    )
  }
}
