/*
 * Writes UpdateSimpleNotificationSettingInput into a GraphQL request as two fields: identifier as
 * a string and isEnabled as a boolean. Reading the type back from JSON always throws.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.UpdateSimpleNotificationSettingInput

public object UpdateSimpleNotificationSettingInput_InputAdapter : Adapter<UpdateSimpleNotificationSettingInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateSimpleNotificationSettingInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateSimpleNotificationSettingInput,
  ) {
    // Both values are non-null and are written unconditionally, identifier first. The method opens
    // no object of its own, so writer must already be inside one.
    writer.name("identifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
    writer.name("isEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
  }
}
