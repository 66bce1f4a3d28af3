/*
 * Reads and writes HistoricEventIcon as a raw JSON string.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.HistoricEventIcon

public object HistoricEventIcon_ResponseAdapter : Adapter<HistoricEventIcon> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HistoricEventIcon {
    // JSON null is not accepted: the !! throws a NullPointerException before any lookup happens.
    val rawValue = reader.nextString()!!
    // The result depends entirely on how safeValueOf maps the string.
    return HistoricEventIcon.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HistoricEventIcon,
  ) {
    // Emits the raw string rather than the constant's Kotlin name.
    writer.value(value.rawValue)
  }
}
