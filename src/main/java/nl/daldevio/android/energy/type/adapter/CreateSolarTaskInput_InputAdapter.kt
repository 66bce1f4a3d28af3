/*
 * Writes a CreateSolarTaskInput as request JSON fields, and fromJson rejects any read. Five keys
 * are written in alphabetical order. All are required except days, which appears only when
 * Optional.Present. It carries no start or end time condition, only the device identifier, its
 * minimum on-time, the required watts, days and the enabled flag.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.CreateSolarTaskInput

object CreateSolarTaskInput_InputAdapter : Adapter<CreateSolarTaskInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateSolarTaskInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateSolarTaskInput,
  ) {
    writer.name("actionDeviceIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.actionDeviceIdentifier)
    writer.name("actionDeviceMinimumOnTimeSeconds")
    // Both integer fields go through the non-null IntAdapter, so a value must always be given. No
    // range check is applied, so zero or negative numbers are written unchanged.
    IntAdapter.toJson(writer, customScalarAdapters, value.actionDeviceMinimumOnTimeSeconds)
    writer.name("actionDeviceRequiredWatts")
    IntAdapter.toJson(writer, customScalarAdapters, value.actionDeviceRequiredWatts)

    // Absent omits days, Present(null) writes null, and Present of a three-day list writes a
    // three-element array.
    if (value.days is Optional.Present) {
      writer.name("days")
      TimerDay_ResponseAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.days)
    }

    writer.name("isEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
  }
}
