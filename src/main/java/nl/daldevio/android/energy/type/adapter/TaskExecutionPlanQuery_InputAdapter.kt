/*
 * Serialises a TaskExecutionPlanQuery into GraphQL input and refuses to deserialise it. Two fields
 * are required and always written: durationSeconds as an Int and isConsecutive as a Boolean. The
 * rest (the list of days, the start and end conditions, and isNewConfiguration) appear only when
 * their Optional is Present. For example, durationSeconds 3600, isConsecutive false and every
 * optional Absent writes "durationSeconds":3600,"isConsecutive":false.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.TaskExecutionPlanQuery

public object TaskExecutionPlanQuery_InputAdapter : Adapter<TaskExecutionPlanQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TaskExecutionPlanQuery = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TaskExecutionPlanQuery,
  ) {
    if (value.days is Optional.Present) {
      writer.name("days")
      // The days are written as a JSON array, each element by TimerDay_ResponseAdapter, the
      // adapter also used for reading responses. Present(null) writes null instead of an array.
      TimerDay_ResponseAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.days)
    }
    writer.name("durationSeconds")
    // No range check is done here, so a zero or negative duration is passed on as it is.
    IntAdapter.toJson(writer, customScalarAdapters, value.durationSeconds)
    if (value.endTimeCondition is Optional.Present) {
      writer.name("endTimeCondition")
      CreateTimerJobConfigInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.endTimeCondition)
    }
    writer.name("isConsecutive")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isConsecutive)
    if (value.isNewConfiguration is Optional.Present) {
      writer.name("isNewConfiguration")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isNewConfiguration)
    }
    if (value.startTimeCondition is Optional.Present) {
      writer.name("startTimeCondition")
      CreateTimerJobConfigInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.startTimeCondition)
    }
  }
}
