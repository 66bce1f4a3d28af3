/*
 * Serializes an UpdateSolarTaskInput into the fields of a JSON object for a GraphQL request. Only
 * identifier is required. Every other field, including isEnabled, is wrapped in Optional and
 * written only when Present, so a request can carry just the identifier plus the values being
 * changed. Scalars use Apollo's nullable built-in adapters, and days goes through
 * TimerDay_ResponseAdapter as a list.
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
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.UpdateSolarTaskInput

/**
 * Maps type [UpdateSolarTaskInput] to its json representation
 */
object UpdateSolarTaskInput_InputAdapter : Adapter<UpdateSolarTaskInput> {
    /**
     * Refuses to decode, throwing IllegalStateException, because this type only appears as a
     * request argument.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSolarTaskInput
            = throw IllegalStateException("Input type used in output position")

    /**
     * Writes key/value pairs only, so the enclosing object must be opened and closed by the
     * caller.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateSolarTaskInput,
    ) {
        if (value.actionDeviceIdentifier is Optional.Present) {
            writer.name("actionDeviceIdentifier")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.actionDeviceIdentifier)
        }
        // Present(null) writes null, Present(60) writes 60 and Absent omits the key, so the three
        // cases stay distinct in the request.
        if (value.actionDeviceMinimumOnTimeSeconds is Optional.Present) {
            writer.name("actionDeviceMinimumOnTimeSeconds")
            NullableIntAdapter.present()
                .toJson(writer, customScalarAdapters, value.actionDeviceMinimumOnTimeSeconds)
        }
        if (value.actionDeviceRequiredWatts is Optional.Present) {
            writer.name("actionDeviceRequiredWatts")
            NullableIntAdapter.present()
                .toJson(writer, customScalarAdapters, value.actionDeviceRequiredWatts)
        }
        // days becomes a JSON array of day values, or null when Present(null).
        if (value.days is Optional.Present) {
            writer.name("days")
            TimerDay_ResponseAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, value.days)
        }
        writer.name("identifier")
        StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        // isEnabled is optional and nullable here, unlike the required Boolean written by the
        // measurement inputs.
        if (value.isEnabled is Optional.Present) {
            writer.name("isEnabled")
            NullableBooleanAdapter.present()
                .toJson(writer, customScalarAdapters, value.isEnabled)
        }
    }
}
