/*
 * Writes the one "input" variable of AddSolarEdgeAppInverterMutation as JSON for Apollo through
 * the SolarEdge app input adapter; fromJson always throws, since variables are never parsed.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.AddSolarEdgeAppInverterMutation
import nl.daldevio.android.energy.type.adapter.AddSolarEdgeAppInverterInput_InputAdapter

public object AddSolarEdgeAppInverterMutation_VariablesAdapter : Adapter<AddSolarEdgeAppInverterMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddSolarEdgeAppInverterMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddSolarEdgeAppInverterMutation,
  ) {
    writer.name("input")
    // obj() nests the input as a JSON object; there are no other variables.
    AddSolarEdgeAppInverterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
