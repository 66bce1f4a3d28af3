/*
 * Writes an UpdateMeasurementTaskInput as the body of a JSON object for a GraphQL request and
 * refuses to parse one. deviceAction, identifier, isEnabled and measurementCondition are written
 * on every call, while actionDeviceIdentifier, days and the start and end time conditions appear
 * only when Optional.Present. Nested objects are delegated to other input adapters through obj(),
 * which supplies their braces, and the power state and day values go to response adapters.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.UpdateMeasurementTaskInput

/**
 * Maps type [UpdateMeasurementTaskInput] to its json representation
 */
object UpdateMeasurementTaskInput_InputAdapter : Adapter<UpdateMeasurementTaskInput> {
    /**
     * Input types travel only from client to server, so decoding one throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMeasurementTaskInput
            = throw IllegalStateException("Input type used in output position")

    /**
     * Emits keys in alphabetical order into an object the caller has already begun, and writes no
     * braces itself.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateMeasurementTaskInput,
    ) {
        // Absent leaves the key out, while Present(null) writes "actionDeviceIdentifier": null.
        if (value.actionDeviceIdentifier is Optional.Present) {
            writer.name("actionDeviceIdentifier")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.actionDeviceIdentifier)
        }
        if (value.days is Optional.Present) {
            writer.name("days")
            TimerDay_ResponseAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, value.days)
        }
        writer.name("deviceAction")
        // Only the toJson side of PowerState_ResponseAdapter is used, for the required device
        // action.
        PowerState_ResponseAdapter.toJson(writer, customScalarAdapters, value.deviceAction)
        if (value.endTimeCondition is Optional.Present) {
            writer.name("endTimeCondition")
            UpdateTimerJobConfigInput_InputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.endTimeCondition)
        }
        writer.name("identifier")
        StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        writer.name("isEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
        // measurementCondition is required and non-null here: obj() is used without nullable() or
        // present(), so the value is always a nested object, unlike the optional conditions around
        // it.
        writer.name("measurementCondition")
        CreateMeasurementConditionInput_InputAdapter.obj()
            .toJson(writer, customScalarAdapters, value.measurementCondition)
        if (value.startTimeCondition is Optional.Present) {
            writer.name("startTimeCondition")
            UpdateTimerJobConfigInput_InputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.startTimeCondition)
        }
    }
}
