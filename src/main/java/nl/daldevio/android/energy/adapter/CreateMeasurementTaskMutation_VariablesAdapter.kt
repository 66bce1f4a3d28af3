/*
 * Encodes the "input" variable of CreateMeasurementTaskMutation as a nested JSON object for the
 * request body; the reverse direction is rejected.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.CreateMeasurementTaskMutation
import nl.daldevio.android.energy.type.adapter.CreateMeasurementTaskInput_InputAdapter

public object CreateMeasurementTaskMutation_VariablesAdapter : Adapter<CreateMeasurementTaskMutation> {
  /**
   * Throws every time, because an input type never appears in a response.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateMeasurementTaskMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateMeasurementTaskMutation,
  ) {
    writer.name("input")
    // The measurement task input's own adapter writes its fields, and obj() supplies the
    // surrounding braces.
    CreateMeasurementTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
