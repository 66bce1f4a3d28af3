/*
 * Serializes SolarInverterBasicAuthCredentials into a GraphQL request as two string fields. The
 * adapter can only write: any attempt to read this input type back from JSON is rejected.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.SolarInverterBasicAuthCredentials

public object SolarInverterBasicAuthCredentials_InputAdapter : Adapter<SolarInverterBasicAuthCredentials> {
  /**
   * Throws IllegalStateException on every call, whatever the reader holds, so this adapter can
   * only be used for writing.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SolarInverterBasicAuthCredentials = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SolarInverterBasicAuthCredentials,
  ) {
    // Writes bare name/value pairs and opens no object itself, so the caller must already have
    // begun one. The password is written first, then the username.
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)
  }
}
