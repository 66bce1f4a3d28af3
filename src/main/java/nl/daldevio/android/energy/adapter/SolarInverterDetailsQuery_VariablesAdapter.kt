/*
 * Writes a SolarInverterDetailsQuery as the fields homeId and inverterId, and refuses the reverse
 * conversion.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.SolarInverterDetailsQuery

public object SolarInverterDetailsQuery_VariablesAdapter : Adapter<SolarInverterDetailsQuery> {
  /**
   * Throws IllegalStateException whenever it is called, because these variables only flow into the
   * request body.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SolarInverterDetailsQuery = throw IllegalStateException("Input type used in output position")

  /**
   * Adds two pairs to an object that the caller opened beforehand, in a fixed order: homeId first,
   * then inverterId.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SolarInverterDetailsQuery,
  ) {
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    // IntAdapter above wrote homeId as a number; StringAdapter here quotes inverterId, so 3 and
    // "x" produce "homeId":3,"inverterId":"x".
    writer.name("inverterId")
    StringAdapter.toJson(writer, customScalarAdapters, value.inverterId)
  }
}
