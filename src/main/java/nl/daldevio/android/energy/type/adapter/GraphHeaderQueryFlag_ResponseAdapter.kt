/*
 * Reads and writes GraphHeaderQueryFlag as its raw JSON string.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.GraphHeaderQueryFlag

public object GraphHeaderQueryFlag_ResponseAdapter : Adapter<GraphHeaderQueryFlag> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GraphHeaderQueryFlag {
    // nextString returns null for JSON null, and the !! then throws a NullPointerException instead
    // of producing a null flag.
    val rawValue = reader.nextString()!!
    // safeValueOf alone decides how the string becomes a constant.
    return GraphHeaderQueryFlag.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GraphHeaderQueryFlag,
  ) {
    // Writes the raw string, which is exactly what fromJson reads back.
    writer.value(value.rawValue)
  }
}
