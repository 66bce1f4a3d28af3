/*
 * Writes the three variables of FetchHomeConnectSolarTaskQuery into the caller's JSON object: a
 * numeric home id, a nested task filter object and a string identifier. Reading them back throws.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.FetchHomeConnectSolarTaskQuery
import nl.daldevio.android.energy.type.adapter.TaskFilterInput_InputAdapter

public object FetchHomeConnectSolarTaskQuery_VariablesAdapter : Adapter<FetchHomeConnectSolarTaskQuery> {
  /**
   * Always throws IllegalStateException, because the variables are only serialized.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchHomeConnectSolarTaskQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchHomeConnectSolarTaskQuery,
  ) {
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    writer.name("filter")
    // obj() wraps the filter adapter so the filter appears as "filter":{...} between the two
    // scalar keys.
    TaskFilterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
    writer.name("identifier")
    // Unlike the measurement and timer task queries, this query sends an identifier rather than a
    // deviceId.
    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
  }
}
