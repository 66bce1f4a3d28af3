/*
 * Writes the single "input" variable of AddApSystemsInverterMutation as JSON for Apollo, through
 * the shared basic-inverter input adapter; parsing always throws, because variables only travel
 * outward.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.AddApSystemsInverterMutation
import nl.daldevio.android.energy.type.adapter.AddBasicInverterInput_InputAdapter

public object AddApSystemsInverterMutation_VariablesAdapter : Adapter<AddApSystemsInverterMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddApSystemsInverterMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddApSystemsInverterMutation,
  ) {
    writer.name("input")
    // obj() nests the input as a JSON object under the "input" key.
    AddBasicInverterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
