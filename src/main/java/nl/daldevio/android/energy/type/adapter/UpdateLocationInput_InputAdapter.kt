/*
 * Writes an UpdateLocationInput as GraphQL input and throws if asked to read one. Latitude and
 * longitude are required Doubles written on every call. Country, currency, location and timezone
 * are optional strings sent only when Present. For example, latitude 52.0, longitude 4.3 and only
 * timezone = Present(null) writes "latitude":52.0,"longitude":4.3,"timezone":null.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.UpdateLocationInput

public object UpdateLocationInput_InputAdapter : Adapter<UpdateLocationInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateLocationInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateLocationInput,
  ) {
    if (value.country is Optional.Present) {
      writer.name("country")
      // Absent leaves country out, while Present(null) sends an explicit null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.country)
    }
    if (value.currency is Optional.Present) {
      writer.name("currency")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.currency)
    }
    writer.name("latitude")
    // No range check is done here, so any Double is written as given, including a latitude outside
    // -90..90.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
    if (value.location is Optional.Present) {
      writer.name("location")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.location)
    }
    writer.name("longitude")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    if (value.timezone is Optional.Present) {
      writer.name("timezone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.timezone)
    }
  }
}
