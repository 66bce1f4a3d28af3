/*
 * Writes SolarInverterApiKeyCredentials, which hold only an apiKey, into an outgoing request.
 * Reading is rejected.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.SolarInverterApiKeyCredentials

public object SolarInverterApiKeyCredentials_InputAdapter : Adapter<SolarInverterApiKeyCredentials> {
  /**
   * This input-only type cannot be parsed, so the call always throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SolarInverterApiKeyCredentials = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SolarInverterApiKeyCredentials,
  ) {
    // A single apiKey string is written, with no siteId, unlike the auth-credentials input.
    // Opening the enclosing object is left to the caller.
    writer.name("apiKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.apiKey)
  }
}
