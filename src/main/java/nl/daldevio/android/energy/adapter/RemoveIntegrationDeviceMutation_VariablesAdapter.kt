/*
 * Builds the RemoveIntegrationDeviceMutation variables from three values written in order: homeId
 * as an Int, the integration type under the key type, and input as a nested object. Each
 * non-scalar value is delegated to its own adapter, and fromJson throws because these values are
 * only sent.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.RemoveIntegrationDeviceMutation
import nl.daldevio.android.energy.type.adapter.IntegrationDeviceRemoveInput_InputAdapter
import nl.daldevio.android.energy.type.adapter.IntegrationType_ResponseAdapter

public object RemoveIntegrationDeviceMutation_VariablesAdapter : Adapter<RemoveIntegrationDeviceMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveIntegrationDeviceMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveIntegrationDeviceMutation,
  ) {
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    writer.name("type")
    // The key is type but the value comes from integrationType; the two names are independent.
    IntegrationType_ResponseAdapter.toJson(writer, customScalarAdapters, value.integrationType)
    writer.name("input")
    IntegrationDeviceRemoveInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
