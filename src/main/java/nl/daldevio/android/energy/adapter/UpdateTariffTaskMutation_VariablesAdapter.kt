/*
 * Writes the single input variable of an UpdateTariffTaskMutation as a nested JSON object, and
 * refuses to parse it.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateTariffTaskMutation
import nl.daldevio.android.energy.type.adapter.UpdateTariffTaskInput_InputAdapter

public object UpdateTariffTaskMutation_VariablesAdapter : Adapter<UpdateTariffTaskMutation> {
  /**
   * Always throws IllegalStateException, because these variables are only ever sent.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateTariffTaskMutation = throw IllegalStateException("Input type used in output position")

  /**
   * Writes a lone "input" pair, so writer must already be inside an object that the caller opened.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateTariffTaskMutation,
  ) {
    writer.name("input")
    // obj() wraps UpdateTariffTaskInput_InputAdapter so that value.input is written as its own
    // object.
    UpdateTariffTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
