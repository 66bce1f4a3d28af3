/*
 * Reads and writes TariffTaskExecutionPlanFrameStatus values as plain JSON strings. The read path
 * goes through safeValueOf, and the write path emits rawValue.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.TariffTaskExecutionPlanFrameStatus

public object TariffTaskExecutionPlanFrameStatus_ResponseAdapter : Adapter<TariffTaskExecutionPlanFrameStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TariffTaskExecutionPlanFrameStatus {
    // The !! makes a missing (null) string throw NullPointerException instead of reaching
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return TariffTaskExecutionPlanFrameStatus.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TariffTaskExecutionPlanFrameStatus,
  ) {
    // Emits a bare string value, so the caller must already have written the field name.
    writer.value(value.rawValue)
  }
}
