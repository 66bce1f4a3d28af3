/*
 * Writes the single input variable of an UpdateMeasurementNotificationMutation as a nested JSON
 * object, and refuses to read it.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateMeasurementNotificationMutation
import nl.daldevio.android.energy.type.adapter.UpdateMeasurementNotificationSettingInput_InputAdapter

public object UpdateMeasurementNotificationMutation_VariablesAdapter : Adapter<UpdateMeasurementNotificationMutation> {
  /**
   * Throws IllegalStateException on every call, because no response contains these variables.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateMeasurementNotificationMutation = throw IllegalStateException("Input type used in output position")

  /**
   * Adds only the "input" pair, so the enclosing object must be opened by the caller before this
   * call and closed after it.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateMeasurementNotificationMutation,
  ) {
    writer.name("input")
    // UpdateMeasurementNotificationSettingInput_InputAdapter writes the fields of value.input, and
    // obj() wraps them in object braces.
    UpdateMeasurementNotificationSettingInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
