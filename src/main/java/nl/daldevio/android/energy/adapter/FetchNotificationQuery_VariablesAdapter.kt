/*
 * Writes the variables of FetchNotificationQuery into the caller's JSON object: a home id number,
 * a source id string, and a nested notification setting filter under "input". The read direction
 * throws.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.FetchNotificationQuery
import nl.daldevio.android.energy.type.adapter.SingleNotificationSettingFilterInput_InputAdapter

public object FetchNotificationQuery_VariablesAdapter : Adapter<FetchNotificationQuery> {
  /**
   * Always throws IllegalStateException, since these variables are never parsed.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchNotificationQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchNotificationQuery,
  ) {
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    writer.name("sourceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.sourceId)
    writer.name("input")
    // obj() gives the filter its own braces, so the output ends with "input":{...} after
    // "sourceId".
    SingleNotificationSettingFilterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
