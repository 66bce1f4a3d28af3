/*
 * Serializes the one RemoveHomeConnectSolarTaskMutation variable, input, as a nested object
 * written by its input adapter; no homeId is sent at this level. Decoding is not supported and
 * throws IllegalStateException.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.RemoveHomeConnectSolarTaskMutation
import nl.daldevio.android.energy.type.adapter.RemoveHomeConnectSolarTaskInput_InputAdapter

public object RemoveHomeConnectSolarTaskMutation_VariablesAdapter : Adapter<RemoveHomeConnectSolarTaskMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveHomeConnectSolarTaskMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveHomeConnectSolarTaskMutation,
  ) {
    writer.name("input")
    // obj() adds the braces around the input's fields, giving {"input":{...}} once the caller
    // closes the outer object.
    RemoveHomeConnectSolarTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
