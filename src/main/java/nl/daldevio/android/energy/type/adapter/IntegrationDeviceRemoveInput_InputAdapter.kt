/*
 * Writes an IntegrationDeviceRemoveInput as one key holding an array of identifier strings.
 * Reading it back throws.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import nl.daldevio.android.energy.type.IntegrationDeviceRemoveInput

public object IntegrationDeviceRemoveInput_InputAdapter : Adapter<IntegrationDeviceRemoveInput> {
  /**
   * Only for output to the server, so parsing always fails.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IntegrationDeviceRemoveInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IntegrationDeviceRemoveInput,
  ) {
    // The list is written element by element as a JSON array: two identifiers give ["x","y"], and
    // no identifiers give [].
    writer.name("identifier")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.identifier)
  }
}
