/*
 * Writes the single input variable of an UpdateGraphSettingsMutation as a nested object; parsing
 * it throws.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateGraphSettingsMutation
import nl.daldevio.android.energy.type.adapter.UpdateGraphInput_InputAdapter

public object UpdateGraphSettingsMutation_VariablesAdapter : Adapter<UpdateGraphSettingsMutation> {
  /**
   * Always fails with IllegalStateException, because no code path reads these variables.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateGraphSettingsMutation = throw IllegalStateException("Input type used in output position")

  /**
   * Needs the caller to have opened the enclosing object, because only a name and its value are
   * written here.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateGraphSettingsMutation,
  ) {
    writer.name("input")
    // The fields of value.input are written by UpdateGraphInput_InputAdapter, wrapped by obj()
    // into a nested object.
    UpdateGraphInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
