/*
 * Writes a LinkBatteryToControllerInput into a request: a required battery device identifier and
 * an optional main connection identifier. Reading is refused.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.LinkBatteryToControllerInput

public object LinkBatteryToControllerInput_InputAdapter : Adapter<LinkBatteryToControllerInput> {
  /**
   * Input-only type, so parsing it throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LinkBatteryToControllerInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LinkBatteryToControllerInput,
  ) {
    // batteryDeviceIdentifier is written every time and always first.
    writer.name("batteryDeviceIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.batteryDeviceIdentifier)
    // If the Optional is Absent, the key is left out. If it is Present, the value goes through the
    // non-nullable StringAdapter, so this key is never sent as an explicit JSON null, unlike a
    // field wrapped with NullableStringAdapter. For example, Present("m1") writes
    // "mainConnectionDeviceIdentifier": "m1".
    if (value.mainConnectionDeviceIdentifier is Optional.Present) {
      writer.name("mainConnectionDeviceIdentifier")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.mainConnectionDeviceIdentifier)
    }
  }
}
