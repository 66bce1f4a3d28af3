/*
 * Converts IntegrationType between the enum and the JSON string used for it.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.IntegrationType

public object IntegrationType_ResponseAdapter : Adapter<IntegrationType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IntegrationType {
    // A JSON null fails at the !! with a NullPointerException.
    val rawValue = reader.nextString()!!
    // Turning the text into an enum is left to safeValueOf.
    return IntegrationType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IntegrationType,
  ) {
    // Emits the raw string that fromJson reads back.
    writer.value(value.rawValue)
  }
}
