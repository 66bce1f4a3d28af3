/*
 * Serializes the two variables of DeviceSetupProfileQuery, a numeric homeId and a string deviceId,
 * as JSON keys for the request; it does no parsing.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.DeviceSetupProfileQuery

public object DeviceSetupProfileQuery_VariablesAdapter : Adapter<DeviceSetupProfileQuery> {
  /**
   * Throws every time, so reusing this adapter to read a response would fail at once.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeviceSetupProfileQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeviceSetupProfileQuery,
  ) {
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    // The key must match the variable name the query declares, because variables are matched by
    // name.
    writer.name("deviceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
  }
}
