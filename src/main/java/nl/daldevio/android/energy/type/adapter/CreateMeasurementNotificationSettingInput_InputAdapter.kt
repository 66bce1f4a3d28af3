/*
 * Serializes CreateMeasurementNotificationSettingInput for a GraphQL request, and fromJson always
 * throws. toJson writes keys in alphabetical order, mixing four required fields (homeId,
 * isEnabled, measurementCondition, title) with four Optional ones that are emitted only when
 * Present. Nested condition objects go to other input adapters wrapped with obj(), and days goes
 * to TimerDay_ResponseAdapter wrapped with list(). This adapter therefore only decides which keys
 * appear and in what shape.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.CreateMeasurementNotificationSettingInput

object CreateMeasurementNotificationSettingInput_InputAdapter :
    Adapter<CreateMeasurementNotificationSettingInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateMeasurementNotificationSettingInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateMeasurementNotificationSettingInput,
  ) {
    if (value.days is Optional.Present) {
      writer.name("days")
      // The adapter chain reads outside-in: present() unwraps Optional.Present, nullable() writes
      // JSON null for a null list, and list() writes an array, handing each element to
      // TimerDay_ResponseAdapter. For example, Present of a two-element list yields a two-entry
      // array, while Present(null) yields null.
      TimerDay_ResponseAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.days)
    }

    if (value.endTimeCondition is Optional.Present) {
      writer.name("endTimeCondition")
      // The nested fields come from UpdateTimerJobConfigInput_InputAdapter, and obj() supplies the
      // surrounding object. A null value is written as null without entering that adapter.
      UpdateTimerJobConfigInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.endTimeCondition)
    }

    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    writer.name("isEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
    writer.name("measurementCondition")
    // measurementCondition is required and is always nested as an object.
    CreateMeasurementConditionInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.measurementCondition)

    if (value.notificationCooldownMinutes is Optional.Present) {
      writer.name("notificationCooldownMinutes")
      // There is no nullable() in this chain, so the value inside Present is passed straight to
      // IntAdapter.
      IntAdapter.present().toJson(writer, customScalarAdapters,
          value.notificationCooldownMinutes)
    }

    if (value.startTimeCondition is Optional.Present) {
      writer.name("startTimeCondition")
      UpdateTimerJobConfigInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.startTimeCondition)
    }

    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
