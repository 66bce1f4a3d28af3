/*
 * Writes the home id, task filter and device id variables of FetchTimerTaskQuery as keys of the
 * caller's open JSON object; the read side is rejected.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.FetchTimerTaskQuery
import nl.daldevio.android.energy.type.adapter.TaskFilterInput_InputAdapter

public object FetchTimerTaskQuery_VariablesAdapter : Adapter<FetchTimerTaskQuery> {
  /**
   * Throws on every call, because nothing is read.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchTimerTaskQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchTimerTaskQuery,
  ) {
    // With homeId 3 this emits "homeId":3, then the filter object, then "deviceId" as a string.
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    writer.name("filter")
    // The filter goes through obj(), so it is nested in its own braces rather than flattened.
    TaskFilterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
    writer.name("deviceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
  }
}
