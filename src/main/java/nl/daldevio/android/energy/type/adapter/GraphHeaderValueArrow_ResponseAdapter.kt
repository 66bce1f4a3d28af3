/*
 * Maps GraphHeaderValueArrow to and from a JSON string value.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.GraphHeaderValueArrow

public object GraphHeaderValueArrow_ResponseAdapter : Adapter<GraphHeaderValueArrow> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GraphHeaderValueArrow {
    // A null arrow value fails at the !! with a NullPointerException.
    val rawValue = reader.nextString()!!
    // Conversion from text to enum is delegated to safeValueOf, including how unknown text is
    // handled.
    return GraphHeaderValueArrow.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GraphHeaderValueArrow,
  ) {
    // Output is rawValue, so fromJson can turn it back into the same arrow.
    writer.value(value.rawValue)
  }
}
