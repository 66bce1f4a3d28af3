/*
 * Writes the two variables of FetchTariffQuery, a numeric home id and a string tariff identifier,
 * into the caller's JSON object; reading is unsupported.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.FetchTariffQuery

public object FetchTariffQuery_VariablesAdapter : Adapter<FetchTariffQuery> {
  /**
   * Throws IllegalStateException on any call.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchTariffQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchTariffQuery,
  ) {
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    // The tariff identifier is written as a quoted string, for example "tariffIdentifier":"t1".
    writer.name("tariffIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.tariffIdentifier)
  }
}
