/*
 * Reads and writes MeasurementType as a raw JSON string.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.MeasurementType

public object MeasurementType_ResponseAdapter : Adapter<MeasurementType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MeasurementType {
    // A JSON null makes the !! throw a NullPointerException.
    val rawValue = reader.nextString()!!
    // safeValueOf turns the raw text into a measurement type.
    return MeasurementType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MeasurementType,
  ) {
    // Writes the raw string, the form fromJson expects.
    writer.value(value.rawValue)
  }
}
