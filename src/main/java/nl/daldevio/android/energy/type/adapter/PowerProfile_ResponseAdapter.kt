/*
 * Reads and writes PowerProfile as a plain JSON string.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.PowerProfile

public object PowerProfile_ResponseAdapter : Adapter<PowerProfile> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PowerProfile {
    // A null profile fails at the !! with a NullPointerException.
    val rawValue = reader.nextString()!!
    // safeValueOf decides which constant matches the text.
    return PowerProfile.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PowerProfile,
  ) {
    // Writes the raw string rather than the Kotlin name.
    writer.value(value.rawValue)
  }
}
