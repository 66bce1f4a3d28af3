/*
 * Serializes a ConfigureSourceInput into GraphQL request JSON, and rejects any attempt to read
 * one. toJson writes name/value pairs into an object the caller has already opened. homeId and
 * sourceIdentifier are always written, while measurementType, name and powerProfile appear only
 * when they are Optional.Present.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.ConfigureSourceInput

object ConfigureSourceInput_InputAdapter : Adapter<ConfigureSourceInput> {
  /**
   * Reading is not supported: decoding this type from JSON fails at once with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigureSourceInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConfigureSourceInput,
  ) {
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)

    // Optional.Absent leaves the key out entirely, whereas Optional.Present(null) still writes
    // "measurementType": null through nullable(). present() unwraps the Optional before the inner
    // adapter sees the value.
    if (value.measurementType is Optional.Present) {
      writer.name("measurementType")
      MeasurementType_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.measurementType)
    }

    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.name)
    }

    if (value.powerProfile is Optional.Present) {
      writer.name("powerProfile")
      PowerProfile_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.powerProfile)
    }

    // sourceIdentifier is required, so it is written unconditionally, after the optional fields,
    // keeping the keys in alphabetical order.
    writer.name("sourceIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.sourceIdentifier)
  }
}
