/*
 * Reads and writes IntegrationDeviceType as its raw JSON string.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.IntegrationDeviceType

public object IntegrationDeviceType_ResponseAdapter : Adapter<IntegrationDeviceType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IntegrationDeviceType {
    // The !! throws a NullPointerException if the response holds null instead of a string.
    val rawValue = reader.nextString()!!
    // safeValueOf picks the constant, so unknown strings are handled however it handles them.
    return IntegrationDeviceType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IntegrationDeviceType,
  ) {
    // Writes rawValue, which keeps it symmetric with fromJson.
    writer.value(value.rawValue)
  }
}
