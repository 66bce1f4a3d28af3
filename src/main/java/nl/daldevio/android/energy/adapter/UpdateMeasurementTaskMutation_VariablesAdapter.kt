/*
 * Writes the input variable of an UpdateMeasurementTaskMutation as a nested JSON object; reading
 * it back throws.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateMeasurementTaskMutation
import nl.daldevio.android.energy.type.adapter.UpdateMeasurementTaskInput_InputAdapter

public object UpdateMeasurementTaskMutation_VariablesAdapter : Adapter<UpdateMeasurementTaskMutation> {
  /**
   * Any call fails with IllegalStateException, because these variables are output-only.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateMeasurementTaskMutation = throw IllegalStateException("Input type used in output position")

  /**
   * Writes inside an object that the caller has already begun, since no begin or end call happens
   * here.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateMeasurementTaskMutation,
  ) {
    writer.name("input")
    // obj() lets UpdateMeasurementTaskInput_InputAdapter write its fields as a nested object under
    // "input".
    UpdateMeasurementTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
