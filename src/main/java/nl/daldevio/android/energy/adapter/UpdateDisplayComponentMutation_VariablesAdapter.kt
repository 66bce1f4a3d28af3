/*
 * Writes an UpdateDisplayComponentMutation as three fields in the order input, homeId and
 * identifier, and refuses to read them back.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateDisplayComponentMutation
import nl.daldevio.android.energy.type.adapter.DisplayComponentInput_InputAdapter

public object UpdateDisplayComponentMutation_VariablesAdapter : Adapter<UpdateDisplayComponentMutation> {
  /**
   * Any call throws IllegalStateException, because these variables are never parsed from a
   * response.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateDisplayComponentMutation = throw IllegalStateException("Input type used in output position")

  /**
   * Unlike the other adapters with an input field, this one writes input first, then the numeric
   * homeId and the string identifier, all inside an object the caller opened.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateDisplayComponentMutation,
  ) {
    writer.name("input")
    // obj() nests the fields of value.input in their own object, so the later homeId and
    // identifier pairs land back in the outer object.
    DisplayComponentInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    writer.name("identifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
  }
}
