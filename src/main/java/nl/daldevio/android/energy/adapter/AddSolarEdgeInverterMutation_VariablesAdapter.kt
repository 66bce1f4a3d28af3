/*
 * Writes the single "input" variable of AddSolarEdgeInverterMutation as JSON for the outgoing
 * request, and refuses to read it back.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.AddSolarEdgeInverterMutation
import nl.daldevio.android.energy.type.adapter.AddSolarEdgeInverterInput_InputAdapter

public object AddSolarEdgeInverterMutation_VariablesAdapter : Adapter<AddSolarEdgeInverterMutation> {
  /**
   * Always throws, because these variables are only sent to the server and there is nothing to
   * parse.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddSolarEdgeInverterMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddSolarEdgeInverterMutation,
  ) {
    writer.name("input")
    // obj() wraps the input adapter so it writes the value between its own braces, giving
    // "input":{...} inside the caller's object.
    AddSolarEdgeInverterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
