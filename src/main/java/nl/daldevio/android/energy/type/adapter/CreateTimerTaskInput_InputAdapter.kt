/*
 * Writes a CreateTimerTaskInput as JSON fields, and throws on any read. actionDeviceIdentifier,
 * days and isEnabled are always written. offCondition and onCondition are written only when
 * Optional.Present, and they nest through CreateTimerJobConfigInput_InputAdapter with obj().
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.CreateTimerTaskInput

object CreateTimerTaskInput_InputAdapter : Adapter<CreateTimerTaskInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateTimerTaskInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateTimerTaskInput,
  ) {
    writer.name("actionDeviceIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.actionDeviceIdentifier)
    writer.name("days")
    // Here days is required and not nullable, so there is no present() or nullable() step. An
    // empty list still writes an empty array; the key is never omitted or null.
    TimerDay_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.days)
    writer.name("isEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)

    // Either condition can be Absent, so a task may be sent with only an on condition, only an off
    // condition, or neither.
    if (value.offCondition is Optional.Present) {
      writer.name("offCondition")
      CreateTimerJobConfigInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.offCondition)
    }

    if (value.onCondition is Optional.Present) {
      writer.name("onCondition")
      CreateTimerJobConfigInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.onCondition)
    }
  }
}
