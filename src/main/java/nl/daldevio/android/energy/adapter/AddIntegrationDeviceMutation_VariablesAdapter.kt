/*
 * Writes AddIntegrationDeviceMutation's three variables (homeId, type and input) as JSON for
 * Apollo, each through its own adapter; fromJson always throws, because variables only go out.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.AddIntegrationDeviceMutation
import nl.daldevio.android.energy.type.adapter.IntegrationDeviceAddInput_InputAdapter
import nl.daldevio.android.energy.type.adapter.IntegrationType_ResponseAdapter

public object AddIntegrationDeviceMutation_VariablesAdapter : Adapter<AddIntegrationDeviceMutation> {
  /**
   * Variables are write-only, so this throws on every call.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddIntegrationDeviceMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddIntegrationDeviceMutation,
  ) {
    writer.name("homeId")
    // The home id is written as a plain JSON number.
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    writer.name("type")
    // The integration type enum is written through its response adapter under "type".
    IntegrationType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("input")
    // obj() writes the device input as a nested JSON object.
    IntegrationDeviceAddInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
