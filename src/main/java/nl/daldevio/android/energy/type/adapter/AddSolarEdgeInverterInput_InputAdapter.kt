/*
 * Writes AddSolarEdgeInverterInput as a JSON object whose credentials go through the API-auth
 * credentials adapter, followed by homeId as a number. Input only, so reading throws.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.type.AddSolarEdgeInverterInput

public object AddSolarEdgeInverterInput_InputAdapter : Adapter<AddSolarEdgeInverterInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddSolarEdgeInverterInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddSolarEdgeInverterInput,
  ) {
    writer.name("credentials")
    // The nested object comes from obj(), giving {"credentials":{...},"homeId":4} for home 4.
    SolarInverterApiAuthCredentials_InputAdapter.obj().toJson(writer, customScalarAdapters, value.credentials)
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
  }
}
