/*
 * Serializes the "input" variable of DeleteSolarInverterMutation as a nested JSON object for the
 * request; it cannot deserialize.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.DeleteSolarInverterMutation
import nl.daldevio.android.energy.type.adapter.DeleteSolarInverterInput_InputAdapter

public object DeleteSolarInverterMutation_VariablesAdapter : Adapter<DeleteSolarInverterMutation> {
  /**
   * Always throws IllegalStateException, so this adapter only works with a JsonWriter.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteSolarInverterMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteSolarInverterMutation,
  ) {
    writer.name("input")
    // obj() makes the delete input adapter write its own braces, which yields "input":{...}.
    DeleteSolarInverterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
