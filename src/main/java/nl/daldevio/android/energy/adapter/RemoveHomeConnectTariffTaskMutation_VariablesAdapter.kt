/*
 * Writes the RemoveHomeConnectTariffTaskMutation variables, which are just input, a nested object
 * encoded by RemoveHomeConnectTariffTaskInput_InputAdapter. Only writing exists; fromJson always
 * throws since the type never appears in a response.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.RemoveHomeConnectTariffTaskMutation
import nl.daldevio.android.energy.type.adapter.RemoveHomeConnectTariffTaskInput_InputAdapter

public object RemoveHomeConnectTariffTaskMutation_VariablesAdapter : Adapter<RemoveHomeConnectTariffTaskMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveHomeConnectTariffTaskMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveHomeConnectTariffTaskMutation,
  ) {
    writer.name("input")
    // obj() supplies the braces, so the input's fields end up nested under the input key.
    RemoveHomeConnectTariffTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
