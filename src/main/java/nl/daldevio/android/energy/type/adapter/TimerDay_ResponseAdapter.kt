/*
 * Converts TimerDay values between Kotlin and their raw GraphQL strings. fromJson passes the
 * string to safeValueOf, and toJson writes rawValue.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.TimerDay

public object TimerDay_ResponseAdapter : Adapter<TimerDay> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TimerDay {
    // A null string from the reader fails here with NullPointerException because of the !!.
    val rawValue = reader.nextString()!!
    return TimerDay.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TimerDay,
  ) {
    writer.value(value.rawValue)
  }
}
