/*
 * Serializes UpdateBatteryGroupModeInput for a GraphQL request as two fields: batteryGroupMode,
 * written through EmsBatteryGroupMode_ResponseAdapter, and deviceIdentifier as a string. Reading
 * it back always throws.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.UpdateBatteryGroupModeInput

public object UpdateBatteryGroupModeInput_InputAdapter : Adapter<UpdateBatteryGroupModeInput> {
  /**
   * Throws on every call, so this adapter is for writing only.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateBatteryGroupModeInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateBatteryGroupModeInput,
  ) {
    writer.name("batteryGroupMode")
    // The mode is handed to EmsBatteryGroupMode_ResponseAdapter. Its pair is written before
    // deviceIdentifier, and both go into an object the caller has already opened.
    EmsBatteryGroupMode_ResponseAdapter.toJson(writer, customScalarAdapters, value.batteryGroupMode)
    writer.name("deviceIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceIdentifier)
  }
}
