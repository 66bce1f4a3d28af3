/*
 * Writes a TariffTemplateQuery as homeId and category fields, and refuses to parse variables back
 * into the query.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.TariffTemplateQuery
import nl.daldevio.android.energy.type.adapter.TariffCategory_ResponseAdapter

public object TariffTemplateQuery_VariablesAdapter : Adapter<TariffTemplateQuery> {
  /**
   * Throws IllegalStateException on any call, because these variables are never read from JSON.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TariffTemplateQuery = throw IllegalStateException("Input type used in output position")

  /**
   * Emits two pairs into an object that the caller has already begun, with homeId before category.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TariffTemplateQuery,
  ) {
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    // category goes through TariffCategory_ResponseAdapter directly, without obj(), so that
    // adapter alone decides how the value is encoded under the key.
    writer.name("category")
    TariffCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.category)
  }
}
