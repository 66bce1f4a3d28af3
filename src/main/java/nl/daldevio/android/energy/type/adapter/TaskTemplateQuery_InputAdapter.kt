/*
 * Writes TaskTemplateQuery as one field, type, into a GraphQL request. Reading the type back
 * always throws IllegalStateException.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.TaskTemplateQuery

public object TaskTemplateQuery_InputAdapter : Adapter<TaskTemplateQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TaskTemplateQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TaskTemplateQuery,
  ) {
    writer.name("type")
    // Delegates to TaskType_ResponseAdapter, whose toJson writes the enum's rawValue, so type is
    // sent as a plain string such as that raw name.
    TaskType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
