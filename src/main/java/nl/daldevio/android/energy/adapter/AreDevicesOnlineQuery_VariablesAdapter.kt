/*
 * Writes the only variable of AreDevicesOnlineQuery, the home id, into the caller's open JSON
 * object; reading it back is not supported.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.AreDevicesOnlineQuery

public object AreDevicesOnlineQuery_VariablesAdapter : Adapter<AreDevicesOnlineQuery> {
  /**
   * Always throws IllegalStateException, since query variables only go out.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AreDevicesOnlineQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AreDevicesOnlineQuery,
  ) {
    // For homeId 12 this produces "homeId":12, written as a JSON number by IntAdapter.
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
  }
}
