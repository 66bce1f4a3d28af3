/*
 * Converts SolarInverterPlatform values to and from their raw GraphQL strings. Reading passes the
 * string through safeValueOf, and writing emits the value's rawValue.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.SolarInverterPlatform

public object SolarInverterPlatform_ResponseAdapter : Adapter<SolarInverterPlatform> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SolarInverterPlatform {
    // The !! turns a null string from the reader into a NullPointerException, so a JSON null here
    // fails instead of yielding a platform.
    val rawValue = reader.nextString()!!
    return SolarInverterPlatform.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SolarInverterPlatform,
  ) {
    writer.value(value.rawValue)
  }
}
