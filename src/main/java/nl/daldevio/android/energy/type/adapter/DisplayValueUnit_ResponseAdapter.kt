/*
 * Reads and writes DisplayValueUnit as a bare JSON string, with no wrapping object.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.DisplayValueUnit

public object DisplayValueUnit_ResponseAdapter : Adapter<DisplayValueUnit> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DisplayValueUnit {
    // The !! makes a null unit fail with a NullPointerException instead of returning null.
    val rawValue = reader.nextString()!!
    // Looking up the string is left entirely to safeValueOf.
    return DisplayValueUnit.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DisplayValueUnit,
  ) {
    // Writes rawValue, so a write followed by a read gives back the same constant.
    writer.value(value.rawValue)
  }
}
