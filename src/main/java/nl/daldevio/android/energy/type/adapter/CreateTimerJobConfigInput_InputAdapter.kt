/*
 * Writes a timer condition as one JSON object. The event is always written; the offset in minutes
 * and the time are written only when each is Present. Input only, so reading throws.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.CreateTimerJobConfigInput

public object CreateTimerJobConfigInput_InputAdapter : Adapter<CreateTimerJobConfigInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateTimerJobConfigInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateTimerJobConfigInput,
  ) {
    writer.name("event")
    TimerEvent_ResponseAdapter.toJson(writer, customScalarAdapters, value.event)
    // present() takes the value out of Optional.Present, so this check alone keeps Absent fields
    // off the wire. With offsetMinutes Present(15) and time Absent, the output is
    // {"event":...,"offsetMinutes":15}.
    if (value.offsetMinutes is Optional.Present) {
      writer.name("offsetMinutes")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.offsetMinutes)
    }
    if (value.time is Optional.Present) {
      writer.name("time")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.time)
    }
  }
}
