/*
 * Converts NotificationSettingType to and from its JSON string value.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.NotificationSettingType

public object NotificationSettingType_ResponseAdapter : Adapter<NotificationSettingType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NotificationSettingType {
    // The !! means a JSON null raises a NullPointerException instead of giving a null type.
    val rawValue = reader.nextString()!!
    // The lookup from raw string to constant happens inside safeValueOf.
    return NotificationSettingType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NotificationSettingType,
  ) {
    // Emits rawValue, which keeps reading and writing symmetric.
    writer.value(value.rawValue)
  }
}
