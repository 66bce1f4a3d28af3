/*
 * Serialises the variables of the solar task schedule window query into JSON for sending. Reading
 * is refused, because the variables only go outwards. homeId, identifier and input are always
 * written, in that order. scheduleWindowInput is written only when its Optional is Present.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.GetHomeConnectSolarTaskScheduleWindowQuery
import nl.daldevio.android.energy.type.adapter.HomeConnectSolarTaskScheduleWindowInput_InputAdapter
import nl.daldevio.android.energy.type.adapter.TaskTemplateQuery_InputAdapter

// Variables adapter used to raw data to Json when sending GraphQL query.

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
object GetHomeConnectSolarTaskScheduleWindowQuery_VariablesAdapter : Adapter<GetHomeConnectSolarTaskScheduleWindowQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeConnectSolarTaskScheduleWindowQuery {
    // Always throws, because a variables object is never parsed from a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeConnectSolarTaskScheduleWindowQuery) {
    writer.name("homeId")
    // Written without a null wrapper, so homeId and identifier are always sent as non-null values.
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)

    writer.name("identifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

    writer.name("input")
    // obj() writes the task template input as a nested JSON object.
    TaskTemplateQuery_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    // With Absent the key is left out entirely, while Present(null) writes an explicit JSON null.
    // This lets the caller tell "not sent" apart from "sent as null".
    if (value.scheduleWindowInput is Optional.Present) {
      writer.name("scheduleWindowInput")
      // present() unwraps the Optional and nullable() permits the null inside it.
      HomeConnectSolarTaskScheduleWindowInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.scheduleWindowInput)
    }
  }
}
