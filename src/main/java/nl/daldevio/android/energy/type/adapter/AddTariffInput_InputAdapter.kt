/*
 * Writes AddTariffInput as one JSON object holding the category, the optional export rate, the
 * import rate, the name and the start date. The type is input only, so fromJson always throws.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.io.graphql.adapters.DateAdapter
import nl.daldevio.android.energy.type.AddTariffInput

public object AddTariffInput_InputAdapter : Adapter<AddTariffInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddTariffInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddTariffInput,
  ) {
    writer.name("category")
    TariffCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.category)
    // exportRate is written only when it is Present. Absent leaves the key out entirely, while
    // Present(null) writes "exportRate":null through nullable().
    if (value.exportRate is Optional.Present) {
      writer.name("exportRate")
      TariffRateInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.exportRate)
    }
    writer.name("importRate")
    TariffRateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.importRate)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("startDate")
    // DateAdapter prints only the calendar date. A startDate of 1 March 2024 at 13:45 is therefore
    // sent as "2024-03-01", and the time of day is dropped.
    DateAdapter().toJson(writer, customScalarAdapters, value.startDate)
  }
}
