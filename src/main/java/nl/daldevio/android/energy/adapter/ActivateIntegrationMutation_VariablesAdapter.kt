/*
 * Writes the variables of ActivateIntegrationMutation as JSON for Apollo; it is used in the input
 * direction only, so reading it back always fails.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.ActivateIntegrationMutation
import nl.daldevio.android.energy.type.adapter.IntegrationActivateInput_InputAdapter
import nl.daldevio.android.energy.type.adapter.IntegrationType_ResponseAdapter

public object ActivateIntegrationMutation_VariablesAdapter : Adapter<ActivateIntegrationMutation> {
  /**
   * Variables are never parsed from a response, so this throws on every call.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ActivateIntegrationMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActivateIntegrationMutation,
  ) {
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    writer.name("type")
    // The key is "type" to match the $type variable, though the property is integrationType; the
    // enum is written by its response adapter.
    IntegrationType_ResponseAdapter.toJson(writer, customScalarAdapters, value.integrationType)
    writer.name("input")
    // obj() writes the input as a nested JSON object through its input adapter.
    IntegrationActivateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
