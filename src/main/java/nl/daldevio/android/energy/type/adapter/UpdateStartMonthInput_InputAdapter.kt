/*
 * Serializes UpdateStartMonthInput as a single number field, startMonth, for a GraphQL request.
 * fromJson rejects every read with IllegalStateException.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.UpdateStartMonthInput

public object UpdateStartMonthInput_InputAdapter : Adapter<UpdateStartMonthInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateStartMonthInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateStartMonthInput,
  ) {
    writer.name("startMonth")
    // The Int is written exactly as given. No range check happens here, so any integer, including
    // 0 or 13, is sent unchanged.
    IntAdapter.toJson(writer, customScalarAdapters, value.startMonth)
  }
}
