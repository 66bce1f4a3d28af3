/*
 * Writes the one variable of CreateNotificationMutation as a nested JSON object, under the key
 * "createMeasurementNotificationSettingInput" rather than "input"; reading is unsupported.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.CreateNotificationMutation
import nl.daldevio.android.energy.type.adapter.CreateMeasurementNotificationSettingInput_InputAdapter

public object CreateNotificationMutation_VariablesAdapter : Adapter<CreateNotificationMutation> {
  /**
   * Always throws IllegalStateException, so only toJson does any work.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateNotificationMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateNotificationMutation,
  ) {
    // This key must stay identical to the variable name the operation declares, because GraphQL
    // matches variables by name.
    writer.name("createMeasurementNotificationSettingInput")
    CreateMeasurementNotificationSettingInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.createMeasurementNotificationSettingInput)
  }
}
