/*
 * Serializes AddHuaweiInverterMutation's one "input" variable for Apollo with the same
 * basic-inverter input adapter that AddApSystemsInverterMutation uses; fromJson always throws.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.AddHuaweiInverterMutation
import nl.daldevio.android.energy.type.adapter.AddBasicInverterInput_InputAdapter

public object AddHuaweiInverterMutation_VariablesAdapter : Adapter<AddHuaweiInverterMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddHuaweiInverterMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddHuaweiInverterMutation,
  ) {
    writer.name("input")
    // obj() nests the input as an object under the "input" key.
    AddBasicInverterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
