/*
 * Turns a CreateMeasurementTaskInput into request JSON, and cannot be used to read one.
 * actionDeviceIdentifier, deviceAction, isEnabled and measurementCondition are always written,
 * while days and both time conditions are added only when Optional.Present. Each nested value is
 * delegated: deviceAction to PowerState_ResponseAdapter, the conditions to input adapters wrapped
 * with obj(), and days to a list wrapper. Changes to nested shapes therefore belong in those
 * adapters.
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
import nl.daldevio.android.energy.type.CreateMeasurementTaskInput

object CreateMeasurementTaskInput_InputAdapter : Adapter<CreateMeasurementTaskInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateMeasurementTaskInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateMeasurementTaskInput,
  ) {
    writer.name("actionDeviceIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.actionDeviceIdentifier)

    if (value.days is Optional.Present) {
      writer.name("days")
      TimerDay_ResponseAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.days)
    }

    writer.name("deviceAction")
    // deviceAction is required and has no nullable() wrapper, so the adapter receives the value
    // directly.
    PowerState_ResponseAdapter.toJson(writer, customScalarAdapters, value.deviceAction)

    if (value.endTimeCondition is Optional.Present) {
      writer.name("endTimeCondition")
      // Absent omits endTimeCondition, Present(null) writes null, and Present of a value writes a
      // nested object via obj().
      CreateTimerJobConfigInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.endTimeCondition)
    }

    writer.name("isEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
    writer.name("measurementCondition")
    // measurementCondition uses the same CreateMeasurementConditionInput_InputAdapter as the
    // notification-setting input, so both serialize it the same way.
    CreateMeasurementConditionInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.measurementCondition)

    if (value.startTimeCondition is Optional.Present) {
      writer.name("startTimeCondition")
      CreateTimerJobConfigInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.startTimeCondition)
    }
  }
}
