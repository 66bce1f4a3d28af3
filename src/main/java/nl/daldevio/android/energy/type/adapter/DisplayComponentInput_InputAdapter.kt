/*
 * Serialises a DisplayComponentInput into the fields of a GraphQL input object, and cannot read
 * one back. The required componentIdentifier is written on every call. Each Optional field is
 * written only when it is Present: Absent leaves the key out, and Present(null) sends an explicit
 * null. For example, componentIdentifier "a" with only view = Present(null) writes
 * "componentIdentifier":"a","view":null.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.DisplayComponentInput

public object DisplayComponentInput_InputAdapter : Adapter<DisplayComponentInput> {
  /**
   * Decoding this input type from a response throws IllegalStateException, because it is only ever
   * sent.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayComponentInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DisplayComponentInput,
  ) {
    // No beginObject is called here, so the caller must already have opened the enclosing object
    // and must close it afterwards.
    writer.name("componentIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.componentIdentifier)
    if (value.sourceIdentifier is Optional.Present) {
      writer.name("sourceIdentifier")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sourceIdentifier)
    }
    if (value.targetValueLive is Optional.Present) {
      writer.name("targetValueLive")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.targetValueLive)
    }
    if (value.targetValueToday is Optional.Present) {
      writer.name("targetValueToday")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.targetValueToday)
    }
    if (value.view is Optional.Present) {
      // The view is written with DisplayComponentView_ResponseAdapter, the same adapter used when
      // reading responses.
      writer.name("view")
      DisplayComponentView_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.view)
    }
  }
}
