/*
 * Writes a RemoveMeasurementNotificationSettingInput as a single id string for a request.
 * Deserialization is refused.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.RemoveMeasurementNotificationSettingInput

public object RemoveMeasurementNotificationSettingInput_InputAdapter : Adapter<RemoveMeasurementNotificationSettingInput> {
  /**
   * This type only goes outward, so parsing throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveMeasurementNotificationSettingInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveMeasurementNotificationSettingInput,
  ) {
    // id is always written as a string. Only the key and value are emitted, so the writer must be
    // inside an object.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
