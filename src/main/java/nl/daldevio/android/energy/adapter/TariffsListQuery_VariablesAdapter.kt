/*
 * Writes the single homeId variable of a TariffsListQuery as a JSON number, and rejects reading.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.TariffsListQuery

public object TariffsListQuery_VariablesAdapter : Adapter<TariffsListQuery> {
  /**
   * Throws IllegalStateException on every call, because these variables are only sent and never
   * parsed.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TariffsListQuery = throw IllegalStateException("Input type used in output position")

  /**
   * Adds one numeric pair, homeId, to an object that the caller opened; homeId 5 becomes
   * "homeId":5.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TariffsListQuery,
  ) {
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
  }
}
