/*
 * Converts Icon to and from its JSON string form.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.Icon

public object Icon_ResponseAdapter : Adapter<Icon> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Icon {
    // The !! rejects a JSON null by throwing a NullPointerException.
    val rawValue = reader.nextString()!!
    // safeValueOf looks up the icon from its raw string.
    return Icon.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Icon,
  ) {
    // Writes rawValue, which matches the text fromJson expects.
    writer.value(value.rawValue)
  }
}
