/*
 * Writes the HomeDisplayListQuery variables, which consist of homeId alone, as an Int field of the
 * open JSON object. Only the write direction exists; fromJson throws IllegalStateException on any
 * call.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.HomeDisplayListQuery

public object HomeDisplayListQuery_VariablesAdapter : Adapter<HomeDisplayListQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomeDisplayListQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomeDisplayListQuery,
  ) {
    // IntAdapter takes a non-null Int, so homeId is always present and never written as null.
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
  }
}
