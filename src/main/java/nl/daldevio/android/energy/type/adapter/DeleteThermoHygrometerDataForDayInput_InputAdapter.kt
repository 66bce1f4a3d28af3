/*
 * Serializes a DeleteThermoHygrometerDataForDayInput for a request: a string device key plus a
 * period whose JSON shape is picked at runtime. Reading it back is rejected.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.DeleteThermoHygrometerDataForDayInput

public object DeleteThermoHygrometerDataForDayInput_InputAdapter : Adapter<DeleteThermoHygrometerDataForDayInput> {
  /**
   * Reading fails with IllegalStateException, because this type only ever goes outward.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteThermoHygrometerDataForDayInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteThermoHygrometerDataForDayInput,
  ) {
    writer.name("deviceIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceIdentifier)
    // period goes through AnyAdapter, which writes the value according to its runtime Kotlin type,
    // such as a string, number, map or list, instead of using a fixed scalar adapter, so its JSON
    // form follows whatever object the caller put there.
    writer.name("period")
    AnyAdapter.toJson(writer, customScalarAdapters, value.period)
  }
}
