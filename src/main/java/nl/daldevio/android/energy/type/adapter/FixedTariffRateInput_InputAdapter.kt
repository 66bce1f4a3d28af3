/*
 * Writes a FixedTariffRateInput into a request: a required regularRate and an offPeakRate that may
 * be left out. Reading is not supported.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.FixedTariffRateInput

public object FixedTariffRateInput_InputAdapter : Adapter<FixedTariffRateInput> {
  /**
   * Parsing this input type always throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FixedTariffRateInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FixedTariffRateInput,
  ) {
    // offPeakRate's key appears only when the Optional is Present. Absent leaves the key out
    // entirely. Present(null) passes through NullableStringAdapter and writes "offPeakRate": null.
    // Present("0.25") writes "offPeakRate": "0.25". So the server receives either no key, an
    // explicit null, or a string.
    if (value.offPeakRate is Optional.Present) {
      writer.name("offPeakRate")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.offPeakRate)
    }
    // regularRate is required and is always written, after offPeakRate whenever that key was
    // emitted.
    writer.name("regularRate")
    StringAdapter.toJson(writer, customScalarAdapters, value.regularRate)
  }
}
