/*
 * Maps DisplayComponentView to and from the plain JSON string carried in responses.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.DisplayComponentView

public object DisplayComponentView_ResponseAdapter : Adapter<DisplayComponentView> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DisplayComponentView {
    // A JSON null here ends in a NullPointerException from the !!, not in a null result.
    val rawValue = reader.nextString()!!
    // Whatever safeValueOf does with an unrecognized string decides the outcome, since this method
    // adds no check of its own.
    return DisplayComponentView.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DisplayComponentView,
  ) {
    // Emits the constant's raw string, the same text fromJson expects.
    writer.value(value.rawValue)
  }
}
