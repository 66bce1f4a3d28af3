/*
 * Converts CurrencyCode to and from its ISO 4217 code string, the enum's rawValue.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.CurrencyCode

public object CurrencyCode_ResponseAdapter : Adapter<CurrencyCode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrencyCode {
    val rawValue = reader.nextString()!!
    // A code the enum lacks, such as "GBP", becomes UNKNOWN__ instead of failing. A JSON null
    // still throws through !!.
    return CurrencyCode.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrencyCode,
  ) {
    writer.value(value.rawValue)
  }
}
