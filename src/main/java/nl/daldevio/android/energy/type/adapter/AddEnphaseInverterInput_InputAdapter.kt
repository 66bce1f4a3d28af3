/*
 * Writes AddEnphaseInverterInput as one JSON object holding basic-auth credentials and the home's
 * numeric id. It is only sent, never parsed, so fromJson throws.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.type.AddEnphaseInverterInput

public object AddEnphaseInverterInput_InputAdapter : Adapter<AddEnphaseInverterInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddEnphaseInverterInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddEnphaseInverterInput,
  ) {
    writer.name("credentials")
    // The credentials are nested through obj(), so the output is {"credentials":{...},"homeId":7}
    // for home 7.
    SolarInverterBasicAuthCredentials_InputAdapter.obj().toJson(writer, customScalarAdapters, value.credentials)
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
  }
}
