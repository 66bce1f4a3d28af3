/*
 * Serializes an UpdateTimerTaskInput into the JSON variables of a GraphQL request through Apollo's
 * Adapter API; reading one back always fails. toJson always writes identifier and writes each
 * other field only when its Optional is Present, so a caller chooses per field whether to leave it
 * out or send it.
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
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.UpdateTimerTaskInput

object UpdateTimerTaskInput_InputAdapter : Adapter<UpdateTimerTaskInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTimerTaskInput {
    // Input objects only go from client to server, so any attempt to parse one from a response
    // ends here with an exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateTimerTaskInput,
  ) {
    // Optional.Absent leaves the key out of the object entirely, while Present(null) passes
    // through the nullable adapter and is written as an explicit JSON null.
    if (value.actionDeviceIdentifier is Optional.Present) {
      writer.name("actionDeviceIdentifier")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.actionDeviceIdentifier)
    }
    if (value.days is Optional.Present) {
      writer.name("days")
      TimerDay_ResponseAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.days)
    }
    // identifier is a plain String and not an Optional, so its key and value are written on every
    // call.
    writer.name("identifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
    if (value.isEnabled is Optional.Present) {
      writer.name("isEnabled")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isEnabled)
    }
    if (value.offCondition is Optional.Present) {
      writer.name("offCondition")
      UpdateTimerJobConfigInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.offCondition)
    }
    if (value.onCondition is Optional.Present) {
      writer.name("onCondition")
      UpdateTimerJobConfigInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.onCondition)
    }
  }
}
