/*
 * Converts SolarInverterAddResult between the enum and the raw JSON string in a response.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.SolarInverterAddResult

public object SolarInverterAddResult_ResponseAdapter : Adapter<SolarInverterAddResult> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SolarInverterAddResult {
    // The !! throws a NullPointerException when the response holds null instead of a string.
    val rawValue = reader.nextString()!!
    // safeValueOf decides which result constant the text maps to, including for text it does not
    // know.
    return SolarInverterAddResult.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SolarInverterAddResult,
  ) {
    // Writes rawValue so that fromJson can read back the same result.
    writer.value(value.rawValue)
  }
}
