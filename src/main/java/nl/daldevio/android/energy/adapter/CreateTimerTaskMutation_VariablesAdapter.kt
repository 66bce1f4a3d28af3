/*
 * Writes the single "input" variable of CreateTimerTaskMutation, a nested timer task input object,
 * to JSON; the variables cannot be parsed back.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.CreateTimerTaskMutation
import nl.daldevio.android.energy.type.adapter.CreateTimerTaskInput_InputAdapter

public object CreateTimerTaskMutation_VariablesAdapter : Adapter<CreateTimerTaskMutation> {
  /**
   * Every call throws IllegalStateException with a fixed message.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateTimerTaskMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateTimerTaskMutation,
  ) {
    // The key comes first, then exactly one value; dropping either leaves the request's variables
    // object malformed.
    writer.name("input")
    // obj() adds the braces around the timer task fields.
    CreateTimerTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
