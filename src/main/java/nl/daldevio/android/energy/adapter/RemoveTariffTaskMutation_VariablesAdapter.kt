/*
 * Writes the single input variable of a RemoveTariffTaskMutation as a nested JSON object, and
 * refuses to parse variables.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.RemoveTariffTaskMutation
import nl.daldevio.android.energy.type.adapter.RemoveTariffTaskInput_InputAdapter

public object RemoveTariffTaskMutation_VariablesAdapter : Adapter<RemoveTariffTaskMutation> {
  /**
   * Throws IllegalStateException on every call, because no code path reads these variables from
   * JSON.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveTariffTaskMutation = throw IllegalStateException("Input type used in output position")

  /**
   * Emits fields only, so the caller must open the surrounding object before this call and close
   * it afterwards.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveTariffTaskMutation,
  ) {
    // The key is written first, and then obj() writes value.input as an object under that key.
    writer.name("input")
    RemoveTariffTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
