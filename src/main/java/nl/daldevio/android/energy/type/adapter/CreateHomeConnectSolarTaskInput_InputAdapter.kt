/*
 * Writes a Home Connect solar task as one JSON object. It holds the identifier of the device to
 * act on, an end and a start timer condition, and whether the task is enabled. Input only, so
 * reading throws.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.type.CreateHomeConnectSolarTaskInput

public object CreateHomeConnectSolarTaskInput_InputAdapter : Adapter<CreateHomeConnectSolarTaskInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateHomeConnectSolarTaskInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateHomeConnectSolarTaskInput,
  ) {
    writer.name("actionDeviceIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.actionDeviceIdentifier)
    writer.name("endTimeCondition")
    // Both conditions use the same timer config adapter, each wrapped by obj() into its own nested
    // object. For example:
    // {"actionDeviceIdentifier":"...","endTimeCondition":{"event":...},"isEnabled":true,"startTimeCondition":{...}}.
    CreateTimerJobConfigInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.endTimeCondition)
    writer.name("isEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
    writer.name("startTimeCondition")
    CreateTimerJobConfigInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.startTimeCondition)
  }
}
