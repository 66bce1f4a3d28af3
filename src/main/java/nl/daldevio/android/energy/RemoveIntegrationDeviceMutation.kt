/*
 * Describes the RemoveIntegrationDevice GraphQL mutation for Apollo Kotlin, which takes a home id,
 * an integration type and a removal input. The operation walks home(id) to integration(type) to
 * removeDevice(input). The reply mirrors that nesting as Data.Home.Integration.RemoveDevice, which
 * holds a success flag and a message. Variables are written by the generated variables adapter and
 * replies are read by the response adapter, and the companion Data function builds fake replies
 * from that same adapter and selections.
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

import nl.daldevio.android.energy.adapter.RemoveIntegrationDeviceMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.RemoveIntegrationDeviceMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.RemoveIntegrationDeviceMutationSelections
import nl.daldevio.android.energy.type.IntegrationDeviceRemoveInput
import nl.daldevio.android.energy.type.IntegrationType
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

/**
 * Removes a device from integration
 */
data class RemoveIntegrationDeviceMutation(
  val homeId: Int,
  val integrationType: IntegrationType,
  val input: IntegrationDeviceRemoveInput,
) : Mutation<RemoveIntegrationDeviceMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The property is named integrationType while the document declares $type, so the variables
    // adapter has to write it under the name type; renaming either side needs the other to follow.
    RemoveIntegrationDeviceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() lets the generated Data adapter read the reply's data object into the Home, Integration
   * and RemoveDevice chain.
   */
  override fun adapter(): Adapter<Data> = RemoveIntegrationDeviceMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the generated selections at the Mutation type under the name data; these selections and
   * adapter() must describe the same shape.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type
  )
      .selections(selections = RemoveIntegrationDeviceMutationSelections.__root)
      .build()

  /**
   * Every level is declared non-null, so the result of a call is read from
   * removeDevice.isSuccessful together with its message.
   */
  data class Data(
    val home: Home,
  ) : Mutation.Data {
    data class Home(
      /**
       * An integration.
       */
      val integration: Integration,
    ) {
      /**
       * An integration.
       */
      data class Integration(
        val removeDevice: RemoveDevice,
      ) {
        /**
         * Remove device
         */
        data class RemoveDevice(
          val isSuccessful: Boolean,
          val message: String,
        )
      }
    }
  }

  /**
   * Holds the values returned by id(), document() and name(), plus a Data builder for test
   * replies; the resolver fills in whatever the block does not set.
   */
  companion object {
    /**
     * Returned by id(); this is a constant string that Apollo can send to name the operation.
     */
    const val OPERATION_ID: String = "31409cda8dc5f83d4595fff03cef185301e9461eca265419947e6ab7418c6bfc"

    /**
     * ${'$'} produces a literal dollar sign, keeping $homeId, $type and $input as GraphQL
     * variables instead of Kotlin templates.
     */
    val OPERATION_DOCUMENT: String =
        "mutation RemoveIntegrationDevice(${'$'}homeId: Int!, ${'$'}type: IntegrationType!, ${'$'}input: IntegrationDeviceRemoveInput!) { home(id: ${'$'}homeId) { integration(type: ${'$'}type) { removeDevice(input: ${'$'}input) { isSuccessful message } } } }"

    /**
     * Must equal the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "RemoveIntegrationDevice"

    /**
     * @param resolver Specify how this fake operation is resolved. If unspecified, a DefaultFakeResolver is used.
     * @param block Use a [nl.daldevio.android.energy.type.MutationBuilder] to customize the fake data
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: (MutationBuilder.() -> kotlin.Unit) = {}): nl.daldevio.android.energy.RemoveIntegrationDeviceMutation.Data =
        buildData(
            nl.daldevio.android.energy.adapter.RemoveIntegrationDeviceMutation_ResponseAdapter.Data,
            nl.daldevio.android.energy.selections.RemoveIntegrationDeviceMutationSelections.__root,
            "Mutation",
            GlobalBuilder.buildMutation(block),
            resolver,
            __CustomScalarAdapters)
  }
}
