/*
 * Turns the variables of AddSolisInverterMutation into JSON: one "input" key holding the nested
 * input object, with no way to read them.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.AddSolisInverterMutation
import nl.daldevio.android.energy.type.adapter.AddSolisInverterInput_InputAdapter

public object AddSolisInverterMutation_VariablesAdapter : Adapter<AddSolisInverterMutation> {
  /**
   * Throws on every call, so passing this adapter where a response is parsed fails at the first
   * call.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddSolisInverterMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddSolisInverterMutation,
  ) {
    // The key is written without a beginObject here, so the caller must already be inside an open
    // JSON object and must close it afterwards.
    writer.name("input")
    AddSolisInverterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
