/*
 * Serializes the variables of AddEnphaseInverterMutation for Apollo: one "input" object written by
 * the Enphase input adapter, while fromJson always throws because variables are write-only.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.AddEnphaseInverterMutation
import nl.daldevio.android.energy.type.adapter.AddEnphaseInverterInput_InputAdapter

public object AddEnphaseInverterMutation_VariablesAdapter : Adapter<AddEnphaseInverterMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddEnphaseInverterMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddEnphaseInverterMutation,
  ) {
    writer.name("input")
    // The input is written as a nested object; there are no other variables.
    AddEnphaseInverterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
