/*
 * Writes the input variable of an UpdateSourceMutation as a nested JSON object, and refuses to
 * read variables.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateSourceMutation
import nl.daldevio.android.energy.type.adapter.ConfigureSourceInput_InputAdapter

public object UpdateSourceMutation_VariablesAdapter : Adapter<UpdateSourceMutation> {
  /**
   * Always throws IllegalStateException, because these variables are only written.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateSourceMutation = throw IllegalStateException("Input type used in output position")

  /**
   * Needs the enclosing object to be open already, since this method writes no braces itself.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateSourceMutation,
  ) {
    writer.name("input")
    // value.input goes through ConfigureSourceInput_InputAdapter, and obj() nests its fields under
    // "input".
    ConfigureSourceInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
