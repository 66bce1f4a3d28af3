/*
 * Writes a CreateHomeConnectTariffTaskInput as JSON object fields and refuses to read one. Four
 * fields are always written, and mayReceiveNotifications is the only conditional key. Both time
 * conditions go to CreateTimerJobConfigInput_InputAdapter wrapped in obj(), so each nests as its
 * own JSON object inside the one the caller has opened.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.CreateHomeConnectTariffTaskInput

object CreateHomeConnectTariffTaskInput_InputAdapter : Adapter<CreateHomeConnectTariffTaskInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateHomeConnectTariffTaskInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateHomeConnectTariffTaskInput,
  ) {
    writer.name("actionDeviceIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.actionDeviceIdentifier)
    writer.name("endTimeCondition")
    // obj() opens and closes a nested object around the inner adapter, which itself writes only
    // name/value pairs. endTimeCondition is not Optional here, so a value must always be supplied.
    CreateTimerJobConfigInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.endTimeCondition)
    writer.name("isEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)

    // Absent leaves the key out, Present(null) writes null, and Present(true) writes true.
    if (value.mayReceiveNotifications is Optional.Present) {
      writer.name("mayReceiveNotifications")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.mayReceiveNotifications)
    }

    writer.name("startTimeCondition")
    CreateTimerJobConfigInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.startTimeCondition)
  }
}
