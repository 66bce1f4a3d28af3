/*
 * Turns AddSmaInverterMutation's single "input" variable into JSON for Apollo with the SMA input
 * adapter; reading variables back always throws.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.AddSmaInverterMutation
import nl.daldevio.android.energy.type.adapter.AddSmaInverterInput_InputAdapter

public object AddSmaInverterMutation_VariablesAdapter : Adapter<AddSmaInverterMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddSmaInverterMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddSmaInverterMutation,
  ) {
    writer.name("input")
    // The SMA input is written as a nested object under "input".
    AddSmaInverterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
