/*
 * Serializes CreateTariffTaskInput for a GraphQL request, and throws if asked to deserialize.
 * actionDeviceIdentifier, isEnabled, isProgramConsecutive and programDurationSeconds are always
 * written, while days, endTimeCondition and startTimeCondition depend on Optional.Present. The
 * time conditions reuse CreateTimerJobConfigInput_InputAdapter through obj(). The Home Connect,
 * measurement and timer task inputs use that same adapter, so a change to it alters all of them.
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
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.CreateTariffTaskInput

object CreateTariffTaskInput_InputAdapter : Adapter<CreateTariffTaskInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateTariffTaskInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateTariffTaskInput,
  ) {
    writer.name("actionDeviceIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.actionDeviceIdentifier)

    if (value.days is Optional.Present) {
      writer.name("days")
      TimerDay_ResponseAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.days)
    }

    if (value.endTimeCondition is Optional.Present) {
      writer.name("endTimeCondition")
      CreateTimerJobConfigInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.endTimeCondition)
    }

    writer.name("isEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
    writer.name("isProgramConsecutive")
    // isProgramConsecutive and programDurationSeconds are required and written without checks.
    // programDurationSeconds is an Int count of seconds, for example 5400 for a 90-minute program.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isProgramConsecutive)
    writer.name("programDurationSeconds")
    IntAdapter.toJson(writer, customScalarAdapters, value.programDurationSeconds)

    // Keys stay alphabetical, so startTimeCondition is the last key written. When it is Absent,
    // the fields end after programDurationSeconds.
    if (value.startTimeCondition is Optional.Present) {
      writer.name("startTimeCondition")
      CreateTimerJobConfigInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.startTimeCondition)
    }
  }
}
