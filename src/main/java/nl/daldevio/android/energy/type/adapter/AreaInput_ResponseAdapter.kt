/*
 * Converts the AreaInput enum to and from its JSON string, which is the enum's rawValue.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.AreaInput

public object AreaInput_ResponseAdapter : Adapter<AreaInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AreaInput {
    // A JSON null makes !! throw. Any string is passed to AreaInput.safeValueOf for the lookup.
    val rawValue = reader.nextString()!!
    return AreaInput.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AreaInput,
  ) {
    writer.value(value.rawValue)
  }
}
