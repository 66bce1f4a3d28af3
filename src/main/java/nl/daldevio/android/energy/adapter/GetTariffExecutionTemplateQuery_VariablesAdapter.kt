/*
 * Builds the variables JSON for a GetTariffExecutionTemplateQuery: homeId and identifier as
 * scalars, then input and executionPlanInput as nested objects, each delegated to its own input
 * adapter. Only writing is supported.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.GetTariffExecutionTemplateQuery
import nl.daldevio.android.energy.type.adapter.TaskExecutionPlanQuery_InputAdapter
import nl.daldevio.android.energy.type.adapter.TaskTemplateQuery_InputAdapter

public object GetTariffExecutionTemplateQuery_VariablesAdapter : Adapter<GetTariffExecutionTemplateQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTariffExecutionTemplateQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTariffExecutionTemplateQuery,
  ) {
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    writer.name("identifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
    writer.name("input")
    // obj() wraps the input adapter so the value is emitted as its own nested JSON object with
    // opening and closing braces, rather than spilling its fields into the variables object.
    TaskTemplateQuery_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    writer.name("executionPlanInput")
    // Same wrapping for the execution plan input, which is written last.
    TaskExecutionPlanQuery_InputAdapter.obj().toJson(writer, customScalarAdapters, value.executionPlanInput)
  }
}
