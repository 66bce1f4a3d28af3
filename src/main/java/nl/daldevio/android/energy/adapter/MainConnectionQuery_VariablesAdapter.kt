/*
 * Writes MainConnectionQuery's only variable, homeId, as an Int into the JSON object the caller
 * has opened, and refuses decoding because variables only flow out to the server.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.MainConnectionQuery

public object MainConnectionQuery_VariablesAdapter : Adapter<MainConnectionQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MainConnectionQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MainConnectionQuery,
  ) {
    // Nothing else is written, so the object holds just this one key.
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
  }
}
