/*
 * Serializes a DynamicTariffRateInput into three string fields of a request object. Deserializing
 * one is refused.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.DynamicTariffRateInput

public object DynamicTariffRateInput_InputAdapter : Adapter<DynamicTariffRateInput> {
  /**
   * Input-only type: parsing throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DynamicTariffRateInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DynamicTariffRateInput,
  ) {
    // Every one of the three keys is always written, in this order, with StringAdapter.
    // Numeric-looking values therefore travel as JSON strings: a vatPercentage of "21" goes out as
    // "21", not 21. The enclosing object must already be open on the writer.
    writer.name("additionalCosts")
    StringAdapter.toJson(writer, customScalarAdapters, value.additionalCosts)
    writer.name("marketArea")
    StringAdapter.toJson(writer, customScalarAdapters, value.marketArea)
    writer.name("vatPercentage")
    StringAdapter.toJson(writer, customScalarAdapters, value.vatPercentage)
  }
}
