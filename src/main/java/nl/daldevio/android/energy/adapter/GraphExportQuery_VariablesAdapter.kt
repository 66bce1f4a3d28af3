/*
 * Serializes the single GraphExportQuery variable, homeId, as an Int field of the JSON object the
 * caller has open; there is nothing to read back, so fromJson always throws IllegalStateException.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.GraphExportQuery

public object GraphExportQuery_VariablesAdapter : Adapter<GraphExportQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GraphExportQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GraphExportQuery,
  ) {
    // This is the only key written; the caller supplies the surrounding braces.
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
  }
}
