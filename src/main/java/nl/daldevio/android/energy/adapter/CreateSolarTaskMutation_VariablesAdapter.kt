/*
 * Turns the variables of CreateSolarTaskMutation into JSON: one key, "input", holding the solar
 * task input object; there is no parsing path.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.CreateSolarTaskMutation
import nl.daldevio.android.energy.type.adapter.CreateSolarTaskInput_InputAdapter

public object CreateSolarTaskMutation_VariablesAdapter : Adapter<CreateSolarTaskMutation> {
  /**
   * Throws on every call, because the variables are never read from JSON.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateSolarTaskMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateSolarTaskMutation,
  ) {
    writer.name("input")
    // obj() wraps the adapter so it emits the input as {...} rather than as bare fields in the
    // caller's object.
    CreateSolarTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
