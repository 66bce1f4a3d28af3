/*
 * Serializes SolarInverterApiAuthCredentials, an apiKey and a siteId, into a request object.
 * Parsing is refused.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.SolarInverterApiAuthCredentials

public object SolarInverterApiAuthCredentials_InputAdapter : Adapter<SolarInverterApiAuthCredentials> {
  /**
   * Credentials are only ever sent, so reading them from JSON throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SolarInverterApiAuthCredentials = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SolarInverterApiAuthCredentials,
  ) {
    // Both keys are always written as plain strings, apiKey first and then siteId. The writer must
    // already be inside the enclosing object.
    writer.name("apiKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.apiKey)
    writer.name("siteId")
    StringAdapter.toJson(writer, customScalarAdapters, value.siteId)
  }
}
