/*
 * Serializes UpdateGraphInput for a GraphQL request. graphIdentifier and homeId are always
 * written, while isEnabled is written only when it is set. Reading the type back from JSON throws
 * IllegalStateException.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.UpdateGraphInput

public object UpdateGraphInput_InputAdapter : Adapter<UpdateGraphInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateGraphInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateGraphInput,
  ) {
    writer.name("graphIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.graphIdentifier)
    writer.name("homeId")
    // homeId is a non-null Int and is written as a JSON number.
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    // When isEnabled is Optional.Absent, the key is left out of the request entirely. When it is
    // Present, the key is written even if the value inside is null.
    if (value.isEnabled is Optional.Present) {
      writer.name("isEnabled")
      // The present() wrapper writes the Boolean held inside the Optional. Present(true) becomes
      // true, and Present(null) becomes an explicit JSON null.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isEnabled)
    }
  }
}
