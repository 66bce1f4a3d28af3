/*
 * Writes the variables of UpdateTimerTaskMutation as one "input" key whose value is the
 * UpdateTimerTaskInput object. Variables only ever go out to the server, so reading them back from
 * JSON is not supported and throws IllegalStateException.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateTimerTaskMutation
import nl.daldevio.android.energy.type.adapter.UpdateTimerTaskInput_InputAdapter

public object UpdateTimerTaskMutation_VariablesAdapter : Adapter<UpdateTimerTaskMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateTimerTaskMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateTimerTaskMutation,
  ) {
    writer.name("input")
    // obj() wraps the input adapter so its fields are written inside their own braces, giving
    // {"input":{...}}.
    UpdateTimerTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
