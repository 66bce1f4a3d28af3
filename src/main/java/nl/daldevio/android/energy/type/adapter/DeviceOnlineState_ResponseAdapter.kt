/*
 * Converts DeviceOnlineState to and from its JSON string form, in both directions, with the raw
 * string as the common format.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.DeviceOnlineState

public object DeviceOnlineState_ResponseAdapter : Adapter<DeviceOnlineState> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeviceOnlineState {
    // nextString yields null for a JSON null, and the !! turns that into a NullPointerException,
    // so a null state is never returned here.
    val rawValue = reader.nextString()!!
    return DeviceOnlineState.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeviceOnlineState,
  ) {
    // Writes rawValue and not the Kotlin constant name, so the output matches what fromJson reads.
    writer.value(value.rawValue)
  }
}
