/*
 * Serializes the variables of AddSolaxInverterMutation, a single "input" object, into the JSON
 * object the caller has opened; it cannot deserialize them.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.AddSolaxInverterMutation
import nl.daldevio.android.energy.type.adapter.AddBasicInverterInput_InputAdapter

public object AddSolaxInverterMutation_VariablesAdapter : Adapter<AddSolaxInverterMutation> {
  /**
   * Any call throws IllegalStateException, so this adapter can only be used on the writing side.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddSolaxInverterMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddSolaxInverterMutation,
  ) {
    writer.name("input")
    // The basic-inverter input adapter encodes the input rather than a Solax-specific one, and
    // obj() nests it as its own object.
    AddBasicInverterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
