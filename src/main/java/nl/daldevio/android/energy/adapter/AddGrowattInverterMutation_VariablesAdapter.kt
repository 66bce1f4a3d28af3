/*
 * Writes AddGrowattInverterMutation's variables as JSON for Apollo: a single "input" object
 * through the Growatt API-key input adapter, with fromJson always throwing since variables are
 * never read back.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.AddGrowattInverterMutation
import nl.daldevio.android.energy.type.adapter.AddGrowattInverterWithApiKeyInput_InputAdapter

public object AddGrowattInverterMutation_VariablesAdapter : Adapter<AddGrowattInverterMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddGrowattInverterMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddGrowattInverterMutation,
  ) {
    writer.name("input")
    // The input goes out as a nested JSON object under "input".
    AddGrowattInverterWithApiKeyInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
