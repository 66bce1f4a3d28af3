/*
 * Encodes the variables of DisplayDashboardQuery, a numeric home id plus display and dashboard
 * identifier strings, as keys of an open JSON object; parsing throws.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.DisplayDashboardQuery

public object DisplayDashboardQuery_VariablesAdapter : Adapter<DisplayDashboardQuery> {
  /**
   * Throws on every call, because these variables are never deserialized.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DisplayDashboardQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DisplayDashboardQuery,
  ) {
    // The keys are written in a fixed order, and each name call must be followed by exactly one
    // value, or the writer's object becomes malformed.
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    writer.name("displayIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.displayIdentifier)
    // StringAdapter writes both identifiers as plain strings.
    writer.name("dashboardIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.dashboardIdentifier)
  }
}
