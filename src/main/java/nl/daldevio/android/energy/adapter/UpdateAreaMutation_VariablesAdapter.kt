/*
 * Writes an UpdateAreaMutation as a numeric homeId followed by a nested input object, and refuses
 * to parse.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateAreaMutation
import nl.daldevio.android.energy.type.adapter.UpdateDeviceAreaInput_InputAdapter

public object UpdateAreaMutation_VariablesAdapter : Adapter<UpdateAreaMutation> {
  /**
   * Every call fails with IllegalStateException, because these variables are never read from JSON.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateAreaMutation = throw IllegalStateException("Input type used in output position")

  /**
   * Writes two pairs inside an object that the caller opened, in the order homeId, then input.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateAreaMutation,
  ) {
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    // obj() wraps UpdateDeviceAreaInput_InputAdapter, so the fields of value.input appear inside
    // their own braces under "input".
    writer.name("input")
    UpdateDeviceAreaInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
