/*
 * Writes the two variables of DeactivateIntegrationMutation, a home id number and an integration
 * type, into the caller's JSON object; reading them is refused.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.DeactivateIntegrationMutation
import nl.daldevio.android.energy.type.adapter.IntegrationType_ResponseAdapter

public object DeactivateIntegrationMutation_VariablesAdapter : Adapter<DeactivateIntegrationMutation> {
  /**
   * Throws because these variables only travel to the server.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeactivateIntegrationMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeactivateIntegrationMutation,
  ) {
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    writer.name("type")
    // The type goes through IntegrationType_ResponseAdapter without obj(), so it is written as a
    // single value in place, not as a nested object.
    IntegrationType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
