/*
 * Serializes HomeCountryQuery's one variable, homeId, as an Int into the JSON object the caller
 * has opened. There is no reverse path: fromJson throws IllegalStateException because the type is
 * input-only.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.HomeCountryQuery

public object HomeCountryQuery_VariablesAdapter : Adapter<HomeCountryQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomeCountryQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomeCountryQuery,
  ) {
    // No braces are written here; the enclosing object belongs to the caller.
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
  }
}
