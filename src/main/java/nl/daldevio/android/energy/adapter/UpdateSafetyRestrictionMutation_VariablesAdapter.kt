/*
 * Writes an UpdateSafetyRestrictionMutation as a numeric homeId and a nested input object, and
 * rejects the reverse direction.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateSafetyRestrictionMutation
import nl.daldevio.android.energy.type.adapter.UpdateSafetyRestrictionInput_InputAdapter

public object UpdateSafetyRestrictionMutation_VariablesAdapter : Adapter<UpdateSafetyRestrictionMutation> {
  /**
   * Always throws IllegalStateException, because these variables are never parsed.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateSafetyRestrictionMutation = throw IllegalStateException("Input type used in output position")

  /**
   * Writes homeId and then input into an object that the caller opened beforehand; no braces are
   * written at this level.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateSafetyRestrictionMutation,
  ) {
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    writer.name("input")
    // obj() wraps UpdateSafetyRestrictionInput_InputAdapter, so value.input appears as its own
    // object, for example "homeId":1,"input":{...}.
    UpdateSafetyRestrictionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
