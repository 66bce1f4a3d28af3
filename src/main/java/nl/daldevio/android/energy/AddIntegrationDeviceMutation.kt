/*
 * Describes the GraphQL mutation that adds a device to one integration of one home, given the home
 * id, the integration type and an IntegrationDeviceAddInput. Apollo Kotlin reads id, document and
 * name to identify the operation, sends the three constructor values through serializeVariables,
 * and parses the reply with adapter into Data. Data nests home, integration and addDevice in the
 * same order as the selection set, so the document, these classes and the adapters must change
 * together. The companion Data function builds such a reply from a FakeResolver with no server.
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
import nl.daldevio.android.energy.adapter.AddIntegrationDeviceMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.AddIntegrationDeviceMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.AddIntegrationDeviceMutationSelections
import nl.daldevio.android.energy.type.IntegrationDeviceAddInput
import nl.daldevio.android.energy.type.IntegrationType
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class AddIntegrationDeviceMutation(
  val homeId: Int,
  val type: IntegrationType,
  val input: IntegrationDeviceAddInput,
) : Mutation<AddIntegrationDeviceMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The document declares homeId, type and input as non-null variables, so the adapter must
    // write a value for each of them.
    AddIntegrationDeviceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = AddIntegrationDeviceMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Mutation.type
    )
    .selections(AddIntegrationDeviceMutationSelections.__root)
    .build()

  data class Data(
    val home: Home,
  ) : Mutation.Data {
    data class Home(
      val integration: Integration,
    ) {
      data class Integration(
        val addDevice: AddDevice,
      ) {
        /**
         * Both fields are non-null, so the outcome comes back as a flag plus a message and callers
         * must check isSuccessful.
         */
        data class AddDevice(
          val isSuccessful: Boolean,
          val message: String,
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "5e3905d7e4cef134d99998be608502491affd4852e081865cfadc316d81a946a"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation AddIntegrationDevice(${'$'}homeId: Int!, ${'$'}type: IntegrationType!, ${'$'}input: IntegrationDeviceAddInput!) { home(id: ${'$'}homeId) { integration(type: ${'$'}type) { addDevice(input: ${'$'}input) { isSuccessful message } } } }"

    const val OPERATION_NAME: String = "AddIntegrationDevice"

    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block:
        MutationBuilder.() -> Unit = {}): AddIntegrationDeviceMutation.Data =
        buildData(AddIntegrationDeviceMutation_ResponseAdapter.Data,
        AddIntegrationDeviceMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block), resolver,
        __CustomScalarAdapters)
  }
}
