/*
 * Serialises an UpdateHomeConnectTariffTaskInput for sending as GraphQL input, and throws if asked
 * to read one. It writes the same keys as UpdateHomeConnectSolarTaskInput_InputAdapter plus
 * mayReceiveNotifications. The identifier is always written, and the others only when their
 * Optional is Present. For example, identifier "t2" with mayReceiveNotifications = Present(null)
 * and everything else Absent writes "identifier":"t2","mayReceiveNotifications":null.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.UpdateHomeConnectTariffTaskInput

public object UpdateHomeConnectTariffTaskInput_InputAdapter :
    Adapter<UpdateHomeConnectTariffTaskInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateHomeConnectTariffTaskInput = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateHomeConnectTariffTaskInput,
  ) {
    if (value.actionDeviceIdentifier is Optional.Present) {
      writer.name("actionDeviceIdentifier")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.actionDeviceIdentifier)
    }
    // The end condition, like the start condition further down, is written by
    // CreateTimerJobConfigInput_InputAdapter as a nested object, or as null when Present(null).
    if (value.endTimeCondition is Optional.Present) {
      writer.name("endTimeCondition")
      CreateTimerJobConfigInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.endTimeCondition)
    }
    // Keys follow alphabetical order, so the required identifier is written between optional ones.
    writer.name("identifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
    if (value.isEnabled is Optional.Present) {
      writer.name("isEnabled")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isEnabled)
    }
    if (value.mayReceiveNotifications is Optional.Present) {
      // Each flag here uses NullableBooleanAdapter, so true, false and null can all be sent, while
      // Absent writes nothing.
      writer.name("mayReceiveNotifications")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.mayReceiveNotifications)
    }
    if (value.startTimeCondition is Optional.Present) {
      writer.name("startTimeCondition")
      CreateTimerJobConfigInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.startTimeCondition)
    }
  }
}
