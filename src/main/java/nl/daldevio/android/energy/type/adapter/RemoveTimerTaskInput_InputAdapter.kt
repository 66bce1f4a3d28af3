/*
 * Writes a RemoveTimerTaskInput as one taskId string in a request. Deserialization throws.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.RemoveTimerTaskInput

public object RemoveTimerTaskInput_InputAdapter : Adapter<RemoveTimerTaskInput> {
  /**
   * Send-only type, so parsing fails with IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveTimerTaskInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveTimerTaskInput,
  ) {
    // Emits the key and its string value only. Opening and closing the object is left to the
    // caller.
    writer.name("taskId")
    StringAdapter.toJson(writer, customScalarAdapters, value.taskId)
  }
}
