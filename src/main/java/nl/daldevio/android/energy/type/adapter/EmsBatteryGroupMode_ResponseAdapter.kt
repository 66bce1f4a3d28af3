/*
 * Converts EmsBatteryGroupMode between the enum and the raw string used on the wire.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.EmsBatteryGroupMode

public object EmsBatteryGroupMode_ResponseAdapter : Adapter<EmsBatteryGroupMode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EmsBatteryGroupMode {
    // A JSON null causes the !! to throw a NullPointerException, so the result is never null.
    val rawValue = reader.nextString()!!
    return EmsBatteryGroupMode.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EmsBatteryGroupMode,
  ) {
    // The raw string is written, so it stays symmetric with fromJson.
    writer.value(value.rawValue)
  }
}
