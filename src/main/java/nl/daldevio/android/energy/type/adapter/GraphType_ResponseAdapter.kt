/*
 * Converts GraphType between the enum and its JSON string.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.GraphType

public object GraphType_ResponseAdapter : Adapter<GraphType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GraphType {
    // The !! turns a JSON null into a NullPointerException, so a graph type is never read as null.
    val rawValue = reader.nextString()!!
    // safeValueOf maps the raw text to a constant.
    return GraphType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GraphType,
  ) {
    // Writes rawValue, which keeps it symmetric with fromJson.
    writer.value(value.rawValue)
  }
}
