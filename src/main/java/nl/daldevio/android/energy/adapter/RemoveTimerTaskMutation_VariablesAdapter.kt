/*
 * Turns a RemoveTimerTaskMutation into its one JSON field, input, and rejects the reverse
 * direction.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.RemoveTimerTaskMutation
import nl.daldevio.android.energy.type.adapter.RemoveTimerTaskInput_InputAdapter

public object RemoveTimerTaskMutation_VariablesAdapter : Adapter<RemoveTimerTaskMutation> {
  /**
   * Always throws IllegalStateException, because these variables are only ever written and never
   * read.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveTimerTaskMutation = throw IllegalStateException("Input type used in output position")

  /**
   * Expects writer to be positioned inside an object that the caller has already opened, since no
   * begin or end call is made here.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveTimerTaskMutation,
  ) {
    // obj() makes the input adapter emit its fields between object braces, nested under "input".
    writer.name("input")
    RemoveTimerTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
