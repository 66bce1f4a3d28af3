/*
 * Reads and writes TimerEvent values as JSON strings. Incoming text goes through safeValueOf, and
 * outgoing values are written as rawValue.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.TimerEvent

public object TimerEvent_ResponseAdapter : Adapter<TimerEvent> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TimerEvent {
    // The !! turns a JSON null into a NullPointerException rather than a TimerEvent.
    val rawValue = reader.nextString()!!
    return TimerEvent.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TimerEvent,
  ) {
    // Writes only the value; the field name must already be on writer.
    writer.value(value.rawValue)
  }
}
