/*
 * Maps LinkBatteryToControllerResultCode to and from the plain string in a response.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.LinkBatteryToControllerResultCode

public object LinkBatteryToControllerResultCode_ResponseAdapter : Adapter<LinkBatteryToControllerResultCode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LinkBatteryToControllerResultCode {
    // A null result code cannot be read: the !! throws a NullPointerException.
    val rawValue = reader.nextString()!!
    // How the string becomes a result code, including strings it does not know, is decided by
    // safeValueOf.
    return LinkBatteryToControllerResultCode.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LinkBatteryToControllerResultCode,
  ) {
    // Writes rawValue so that fromJson can turn it back into the same code.
    writer.value(value.rawValue)
  }
}
