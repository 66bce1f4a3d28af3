/*
 * Serializes an UpdateTimerJobConfigInput, the start or end condition nested inside the
 * measurement update inputs, into JSON fields. All three fields are optional. An input with every
 * field Absent therefore writes no keys, and when wrapped by obj() it becomes an empty object.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.UpdateTimerJobConfigInput

/**
 * Maps type [UpdateTimerJobConfigInput] to its json representation
 */
object UpdateTimerJobConfigInput_InputAdapter : Adapter<UpdateTimerJobConfigInput> {
    /**
     * Decoding throws IllegalStateException, since this type is only sent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTimerJobConfigInput
            = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateTimerJobConfigInput,
    ) {
        // The event goes through TimerEvent_ResponseAdapter, and nullable() lets Present(null)
        // write null.
        if (value.event is Optional.Present) {
            writer.name("event")
            TimerEvent_ResponseAdapter.nullable().present()
                .toJson(writer, customScalarAdapters, value.event)
        }
        if (value.offsetMinutes is Optional.Present) {
            writer.name("offsetMinutes")
            NullableIntAdapter.present()
                .toJson(writer, customScalarAdapters, value.offsetMinutes)
        }
        // time is sent as the string the caller supplies, and no format check happens here.
        if (value.time is Optional.Present) {
            writer.name("time")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.time)
        }
    }
}
