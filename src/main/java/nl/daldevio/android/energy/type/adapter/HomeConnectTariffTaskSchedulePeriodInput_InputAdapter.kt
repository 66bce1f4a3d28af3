/*
 * Turns a HomeConnectTariffTaskSchedulePeriodInput into GraphQL input fields, and fromJson throws
 * because reading is not supported. It writes the same three keys, in the same order, as
 * HomeConnectSolarTaskScheduleWindowInput_InputAdapter, each only when its Optional is Present.
 * For instance, isNewConfiguration = Present(true) with both conditions Absent writes just
 * "isNewConfiguration":true.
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
import nl.daldevio.android.energy.type.HomeConnectTariffTaskSchedulePeriodInput

public object HomeConnectTariffTaskSchedulePeriodInput_InputAdapter :
    Adapter<HomeConnectTariffTaskSchedulePeriodInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomeConnectTariffTaskSchedulePeriodInput = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomeConnectTariffTaskSchedulePeriodInput,
  ) {
    if (value.endTimeCondition is Optional.Present) {
      writer.name("endTimeCondition")
      CreateTimerJobConfigInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.endTimeCondition)
    }
    if (value.isNewConfiguration is Optional.Present) {
      writer.name("isNewConfiguration")
      // NullableBooleanAdapter writes true, false or null, so Present(null) still sends the key.
      // Absent skips this whole block.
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
