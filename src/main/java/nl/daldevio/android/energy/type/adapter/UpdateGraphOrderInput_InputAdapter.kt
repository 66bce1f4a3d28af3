/*
 * Writes UpdateGraphOrderInput for a GraphQL request: homeId as a number and orderedIdentifiers as
 * a JSON array of strings. Reading it back always throws.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import nl.daldevio.android.energy.type.UpdateGraphOrderInput

public object UpdateGraphOrderInput_InputAdapter : Adapter<UpdateGraphOrderInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateGraphOrderInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateGraphOrderInput,
  ) {
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    writer.name("orderedIdentifiers")
    // The list() wrapper writes the identifiers as a JSON array in list order. For example,
    // ["a","b"] stays in that order, and an empty list becomes [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.orderedIdentifiers)
  }
}
