/*
 * Serializes an UpdateTariffTaskInput into the fields of a JSON object for a GraphQL request. Only
 * identifier is required. Each other field is Optional and is written only when Present, so an
 * absent field and an explicit null give different JSON. The start and end time conditions are
 * nested with CreateTimerJobConfigInput_InputAdapter through obj(), while days and the scalar
 * program settings use list and nullable built-in adapters.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.UpdateTariffTaskInput

/**
 * Maps type [UpdateTariffTaskInput] to its json representation
 */
object UpdateTariffTaskInput_InputAdapter : Adapter<UpdateTariffTaskInput> {
    /**
     * Decoding is refused with IllegalStateException, since this input type is only sent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTariffTaskInput
            = throw IllegalStateException("Input type used in output position")

    /**
     * Writes keys in alphabetical order into an object the caller has already opened, and returns
     * nothing.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateTariffTaskInput,
    ) {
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
        // The time conditions here use CreateTimerJobConfigInput_InputAdapter, so the nested
        // object takes the shape of CreateTimerJobConfigInput, not the update variant used by the
        // measurement inputs.
        if (value.endTimeCondition is Optional.Present) {
            writer.name("endTimeCondition")
            CreateTimerJobConfigInput_InputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.endTimeCondition)
        }
        writer.name("identifier")
        StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        if (value.isEnabled is Optional.Present) {
            writer.name("isEnabled")
            NullableBooleanAdapter.present()
                .toJson(writer, customScalarAdapters, value.isEnabled)
        }
        // Present(false) writes false, Present(null) writes null, and Absent writes nothing.
        if (value.isProgramConsecutive is Optional.Present) {
            writer.name("isProgramConsecutive")
            NullableBooleanAdapter.present()
                .toJson(writer, customScalarAdapters, value.isProgramConsecutive)
        }
        // The duration is sent as a plain JSON number, so Present(3600) becomes
        // "programDurationSeconds": 3600.
        if (value.programDurationSeconds is Optional.Present) {
            writer.name("programDurationSeconds")
            NullableIntAdapter.present()
                .toJson(writer, customScalarAdapters, value.programDurationSeconds)
        }
        if (value.startTimeCondition is Optional.Present) {
            writer.name("startTimeCondition")
            CreateTimerJobConfigInput_InputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.startTimeCondition)
        }
    }
}
