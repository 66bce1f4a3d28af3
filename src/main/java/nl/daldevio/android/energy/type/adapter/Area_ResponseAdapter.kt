package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.Area

/**
 * Converts the Area enum to and from its JSON string form, its rawValue.
 */
public object Area_ResponseAdapter : Adapter<Area> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Area {
    // A null from the reader throws through !!. Otherwise the text goes to Area.safeValueOf.
    val rawValue = reader.nextString()!!
    return Area.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Area,
  ) {
    writer.value(value.rawValue)
  }
}
