/*
 * Writes an UpdateHomeConnectSolarTaskInput as GraphQL input; fromJson throws because the type is
 * never read from a response. Only identifier is required, and it is written on every call. The
 * device identifier, the enabled flag and the start and end conditions are each sent only when
 * Present. For example, identifier "t1" with isEnabled = Present(false) writes
 * "identifier":"t1","isEnabled":false and leaves the rest out.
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
import nl.daldevio.android.energy.type.UpdateHomeConnectSolarTaskInput

public object UpdateHomeConnectSolarTaskInput_InputAdapter :
    Adapter<UpdateHomeConnectSolarTaskInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateHomeConnectSolarTaskInput = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateHomeConnectSolarTaskInput,
  ) {
    if (value.actionDeviceIdentifier is Optional.Present) {
      writer.name("actionDeviceIdentifier")
      // Present(null) sends "actionDeviceIdentifier":null, which differs from Absent, where the
      // key is left out entirely.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.actionDeviceIdentifier)
    }
    if (value.endTimeCondition is Optional.Present) {
      writer.name("endTimeCondition")
      CreateTimerJobConfigInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.endTimeCondition)
    }
    writer.name("identifier")
    // StringAdapter takes a non-null String, so identifier cannot be sent as null.
    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
    if (value.isEnabled is Optional.Present) {
      writer.name("isEnabled")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isEnabled)
    }
    if (value.startTimeCondition is Optional.Present) {
      writer.name("startTimeCondition")
      CreateTimerJobConfigInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.startTimeCondition)
    }
  }
}
