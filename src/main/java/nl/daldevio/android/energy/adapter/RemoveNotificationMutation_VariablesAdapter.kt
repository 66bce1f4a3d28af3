/*
 * Writes the RemoveNotificationMutation variables: a single nested object under the key
 * removeMeasurementNotificationSettingInput, produced by its input adapter. The adapter cannot
 * read, and fromJson throws IllegalStateException.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.RemoveNotificationMutation
import nl.daldevio.android.energy.type.adapter.RemoveMeasurementNotificationSettingInput_InputAdapter

public object RemoveNotificationMutation_VariablesAdapter : Adapter<RemoveNotificationMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveNotificationMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveNotificationMutation,
  ) {
    // Unlike the other remove mutations, the key here is not input but the full
    // removeMeasurementNotificationSettingInput name. obj() nests its fields inside their own
    // braces.
    writer.name("removeMeasurementNotificationSettingInput")
    RemoveMeasurementNotificationSettingInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.removeMeasurementNotificationSettingInput)
  }
}
