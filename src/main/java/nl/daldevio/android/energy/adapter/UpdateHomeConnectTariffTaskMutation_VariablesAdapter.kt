/*
 * Writes the input variable of an UpdateHomeConnectTariffTaskMutation as a nested object; the read
 * path throws.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateHomeConnectTariffTaskMutation
import nl.daldevio.android.energy.type.adapter.UpdateHomeConnectTariffTaskInput_InputAdapter

public object UpdateHomeConnectTariffTaskMutation_VariablesAdapter : Adapter<UpdateHomeConnectTariffTaskMutation> {
  /**
   * Every call throws IllegalStateException, because these variables are never decoded.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateHomeConnectTariffTaskMutation = throw IllegalStateException("Input type used in output position")

  /**
   * Writes no object braces of its own, so writer must already be inside an object that the caller
   * opened.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateHomeConnectTariffTaskMutation,
  ) {
    writer.name("input")
    // UpdateHomeConnectTariffTaskInput_InputAdapter writes the fields of value.input, and obj()
    // nests them under "input".
    UpdateHomeConnectTariffTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
