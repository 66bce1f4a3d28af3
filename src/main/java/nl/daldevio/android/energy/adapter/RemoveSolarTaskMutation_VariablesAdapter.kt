/*
 * Serializes the RemoveSolarTaskMutation variables: only input, written as a nested object by
 * RemoveSolarTaskInput_InputAdapter. It is write-only; fromJson throws because the type appears
 * solely as request input.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.RemoveSolarTaskMutation
import nl.daldevio.android.energy.type.adapter.RemoveSolarTaskInput_InputAdapter

public object RemoveSolarTaskMutation_VariablesAdapter : Adapter<RemoveSolarTaskMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveSolarTaskMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveSolarTaskMutation,
  ) {
    writer.name("input")
    // obj() makes the input appear as {"input":{...}} once the caller closes the outer object.
    RemoveSolarTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
