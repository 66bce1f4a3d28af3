/*
 * Writes the IsIntegrationLoginQuery variables into an open JSON object: homeId as an Int, then
 * type, whose encoding is left to IntegrationType_ResponseAdapter. fromJson always throws, since
 * the type is input-only.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.IsIntegrationLoginQuery
import nl.daldevio.android.energy.type.adapter.IntegrationType_ResponseAdapter

public object IsIntegrationLoginQuery_VariablesAdapter : Adapter<IsIntegrationLoginQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IsIntegrationLoginQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IsIntegrationLoginQuery,
  ) {
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    writer.name("type")
    // value.type is serialized by IntegrationType_ResponseAdapter even though it is an input here,
    // so its JSON form is decided by that adapter.
    IntegrationType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
