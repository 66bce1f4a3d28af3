/*
 * Serializes the RemoveMeasurementTaskMutation variables, which consist only of input, written by
 * RemoveMeasurementTaskInput_InputAdapter as a nested object. fromJson throws
 * IllegalStateException because this type is never decoded.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.RemoveMeasurementTaskMutation
import nl.daldevio.android.energy.type.adapter.RemoveMeasurementTaskInput_InputAdapter

public object RemoveMeasurementTaskMutation_VariablesAdapter : Adapter<RemoveMeasurementTaskMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveMeasurementTaskMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveMeasurementTaskMutation,
  ) {
    writer.name("input")
    // obj() wraps the input fields in their own braces, so the request carries them nested under
    // the input key.
    RemoveMeasurementTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
