/*
 * Serializes the LinkBatteryToControllerMutation variables: homeId as an Int, then input as a
 * nested object written by LinkBatteryToControllerInput_InputAdapter. The adapter is write-only,
 * throwing IllegalStateException from fromJson because these values are never parsed.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.LinkBatteryToControllerMutation
import nl.daldevio.android.energy.type.adapter.LinkBatteryToControllerInput_InputAdapter

public object LinkBatteryToControllerMutation_VariablesAdapter : Adapter<LinkBatteryToControllerMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LinkBatteryToControllerMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LinkBatteryToControllerMutation,
  ) {
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    writer.name("input")
    // obj() makes the input adapter open and close its own braces, so input appears as a nested
    // object under its key.
    LinkBatteryToControllerInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
