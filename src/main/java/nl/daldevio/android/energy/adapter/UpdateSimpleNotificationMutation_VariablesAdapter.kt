/*
 * Writes the input variable of an UpdateSimpleNotificationMutation as a nested JSON object, and
 * refuses to parse variables.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateSimpleNotificationMutation
import nl.daldevio.android.energy.type.adapter.UpdateSimpleNotificationSettingInput_InputAdapter

public object UpdateSimpleNotificationMutation_VariablesAdapter : Adapter<UpdateSimpleNotificationMutation> {
  /**
   * Throws IllegalStateException on every call, because these variables only travel into requests.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateSimpleNotificationMutation = throw IllegalStateException("Input type used in output position")

  /**
   * Writes a single name/value pair, so the caller must already have an object open on writer.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateSimpleNotificationMutation,
  ) {
    writer.name("input")
    // UpdateSimpleNotificationSettingInput_InputAdapter writes the fields of value.input, and
    // obj() places them inside nested braces.
    UpdateSimpleNotificationSettingInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
