/*
 * Serializes an IntegrationActivateInput, made of a code and a state string, into an outgoing
 * request object. Reading it from JSON is refused.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.IntegrationActivateInput

public object IntegrationActivateInput_InputAdapter : Adapter<IntegrationActivateInput> {
  /**
   * Parsing throws, because this type is only ever sent.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IntegrationActivateInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IntegrationActivateInput,
  ) {
    // Both keys are always written, code first and then state, as plain strings. The writer must
    // already be inside an object.
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("state")
    StringAdapter.toJson(writer, customScalarAdapters, value.state)
  }
}
