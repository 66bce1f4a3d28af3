/*
 * Serializes an UpdateMeasurementNotificationSettingInput into the fields of a JSON object for a
 * GraphQL request, in one direction only. toJson writes each key by name and hands its value to a
 * field adapter. Nested conditions go through the timer-config and measurement-condition input
 * adapters wrapped by obj(), which opens and closes their braces. identifier and isEnabled are
 * written on every call, and every other field only when it is Optional.Present.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.UpdateMeasurementNotificationSettingInput

/**
 * Maps type [UpdateMeasurementNotificationSettingInput] to its json representation
 */
object UpdateMeasurementNotificationSettingInput_InputAdapter :
        Adapter<UpdateMeasurementNotificationSettingInput> {
    /**
     * Reading this type back from a response is never valid, so decoding fails at once with
     * IllegalStateException instead of returning a value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMeasurementNotificationSettingInput
            = throw IllegalStateException("Input type used in output position")

    /**
     * Writes only name/value pairs and never calls beginObject or endObject, so the caller must
     * already have opened the object, as obj() does when this adapter is nested.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateMeasurementNotificationSettingInput,
    ) {
        // Optional.Absent skips the key entirely, while Present(null) still writes "days": null
        // through nullable(), so an absent value and an explicit null give different JSON.
        if (value.days is Optional.Present) {
            writer.name("days")
            // present() unwraps the Optional, nullable() emits null for a null list, and list()
            // writes each day as an array element, so Present(listOf(a, b)) becomes [a, b].
            TimerDay_ResponseAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, value.days)
        }
        if (value.endTimeCondition is Optional.Present) {
            writer.name("endTimeCondition")
            UpdateTimerJobConfigInput_InputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.endTimeCondition)
        }
        // These two fields have no Optional check, so their keys are written on every call.
        writer.name("identifier")
        StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        writer.name("isEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
        if (value.measurementCondition is Optional.Present) {
            writer.name("measurementCondition")
            CreateMeasurementConditionInput_InputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.measurementCondition)
        }
        if (value.notificationCooldownMinutes is Optional.Present) {
            writer.name("notificationCooldownMinutes")
            // The wrapped Int is non-nullable here, so a number, never null, is written for this
            // key when it is present.
            IntAdapter.present()
                .toJson(writer, customScalarAdapters, value.notificationCooldownMinutes)
        }
        if (value.startTimeCondition is Optional.Present) {
            writer.name("startTimeCondition")
            UpdateTimerJobConfigInput_InputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.startTimeCondition)
        }
        if (value.title is Optional.Present) {
            writer.name("title")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.title)
        }
    }
}
