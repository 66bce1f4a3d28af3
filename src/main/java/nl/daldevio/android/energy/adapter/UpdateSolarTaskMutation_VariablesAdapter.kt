/*
 * Writes the input variable of an UpdateSolarTaskMutation as a nested JSON object; the read path
 * throws.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateSolarTaskMutation
import nl.daldevio.android.energy.type.adapter.UpdateSolarTaskInput_InputAdapter

public object UpdateSolarTaskMutation_VariablesAdapter : Adapter<UpdateSolarTaskMutation> {
  /**
   * Every call throws IllegalStateException, because these variables are never decoded.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateSolarTaskMutation = throw IllegalStateException("Input type used in output position")

  /**
   * Writes only the "input" key and its value into an object that the caller opened.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateSolarTaskMutation,
  ) {
    writer.name("input")
    // obj() wraps UpdateSolarTaskInput_InputAdapter so that value.input is written between its own
    // braces.
    UpdateSolarTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
