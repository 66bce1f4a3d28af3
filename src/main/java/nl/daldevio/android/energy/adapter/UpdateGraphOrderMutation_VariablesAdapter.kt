/*
 * Writes the single input variable of an UpdateGraphOrderMutation as a nested JSON object, and
 * rejects reading.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateGraphOrderMutation
import nl.daldevio.android.energy.type.adapter.UpdateGraphOrderInput_InputAdapter

public object UpdateGraphOrderMutation_VariablesAdapter : Adapter<UpdateGraphOrderMutation> {
  /**
   * Throws IllegalStateException on every call, because these variables are output-only.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateGraphOrderMutation = throw IllegalStateException("Input type used in output position")

  /**
   * Writes into an object that the caller has already begun, since no begin or end call is made
   * here.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateGraphOrderMutation,
  ) {
    writer.name("input")
    // obj() wraps UpdateGraphOrderInput_InputAdapter, so value.input is written between braces
    // under the "input" key.
    UpdateGraphOrderInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
