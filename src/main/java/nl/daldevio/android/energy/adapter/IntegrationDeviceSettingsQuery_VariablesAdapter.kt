/*
 * Writes the IntegrationDeviceSettingsQuery variables, homeId as an Int followed by deviceId as a
 * String, into the JSON object the caller has opened. The adapter cannot decode; fromJson throws
 * because the type only serves as input.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.IntegrationDeviceSettingsQuery

public object IntegrationDeviceSettingsQuery_VariablesAdapter : Adapter<IntegrationDeviceSettingsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IntegrationDeviceSettingsQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IntegrationDeviceSettingsQuery,
  ) {
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    // deviceId goes through the non-null StringAdapter, so it is always sent as a string.
    writer.name("deviceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
  }
}
