/*
 * Maps TariffCategory values to and from their GraphQL string form. fromJson hands the raw string
 * to safeValueOf, and toJson writes rawValue back.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.TariffCategory

public object TariffCategory_ResponseAdapter : Adapter<TariffCategory> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TariffCategory {
    // A null from nextString fails at the !! with a NullPointerException before safeValueOf is
    // reached.
    val rawValue = reader.nextString()!!
    return TariffCategory.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TariffCategory,
  ) {
    writer.value(value.rawValue)
  }
}
