/*
 * Writes the input variable of an UpdateHomeConnectSolarTaskMutation as a nested JSON object, and
 * refuses to parse variables.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateHomeConnectSolarTaskMutation
import nl.daldevio.android.energy.type.adapter.UpdateHomeConnectSolarTaskInput_InputAdapter

public object UpdateHomeConnectSolarTaskMutation_VariablesAdapter : Adapter<UpdateHomeConnectSolarTaskMutation> {
  /**
   * Throws IllegalStateException whenever it is called, because these variables are only ever
   * written.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateHomeConnectSolarTaskMutation = throw IllegalStateException("Input type used in output position")

  /**
   * Writes the "input" pair into an object that the caller already has open on writer.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateHomeConnectSolarTaskMutation,
  ) {
    writer.name("input")
    // obj() wraps UpdateHomeConnectSolarTaskInput_InputAdapter so that its fields are enclosed in
    // their own object braces.
    UpdateHomeConnectSolarTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
