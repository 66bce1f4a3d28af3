/*
 * Writes the optional fields of a HomeConnectSolarTaskScheduleWindowInput as GraphQL input, and
 * rejects any attempt to read one. Each of the three fields is written only when its Optional is
 * Present. If all three are Absent, no keys are written and the enclosing object comes out empty.
 * The start and end conditions are nested objects handed to
 * CreateTimerJobConfigInput_InputAdapter, wrapped so that Present(null) becomes a JSON null.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.HomeConnectSolarTaskScheduleWindowInput

public object HomeConnectSolarTaskScheduleWindowInput_InputAdapter :
    Adapter<HomeConnectSolarTaskScheduleWindowInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomeConnectSolarTaskScheduleWindowInput = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomeConnectSolarTaskScheduleWindowInput,
  ) {
    if (value.endTimeCondition is Optional.Present) {
      writer.name("endTimeCondition")
      // obj() writes the nested config inside its own braces, nullable() allows null, and
      // present() unwraps the Optional before writing.
      CreateTimerJobConfigInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.endTimeCondition)
    }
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
