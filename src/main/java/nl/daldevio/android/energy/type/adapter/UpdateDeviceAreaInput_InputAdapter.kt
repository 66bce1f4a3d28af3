/*
 * Writes UpdateDeviceAreaInput into a GraphQL request as two fields: area, passed to
 * AreaInput_ResponseAdapter, and deviceIdentifier as a string. Reading this type always throws.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.UpdateDeviceAreaInput

public object UpdateDeviceAreaInput_InputAdapter : Adapter<UpdateDeviceAreaInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateDeviceAreaInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateDeviceAreaInput,
  ) {
    writer.name("area")
    // Writing area is left entirely to AreaInput_ResponseAdapter. This method only supplies the
    // field name before the call, and the enclosing object must already be open.
    AreaInput_ResponseAdapter.toJson(writer, customScalarAdapters, value.area)
    writer.name("deviceIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceIdentifier)
  }
}
