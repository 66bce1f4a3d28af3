/*
 * Writes a TariffRateInput as GraphQL input holding at most a dynamicRate and a fixedRate, each as
 * a nested object from its own input adapter, and throws if asked to read. Both fields are
 * Optional and are written only when Present. Nothing in this adapter stops both from being sent
 * together, or neither.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.type.TariffRateInput

public object TariffRateInput_InputAdapter : Adapter<TariffRateInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TariffRateInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TariffRateInput,
  ) {
    if (value.dynamicRate is Optional.Present) {
      writer.name("dynamicRate")
      // Present(null) writes "dynamicRate":null rather than a nested object.
      DynamicTariffRateInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.dynamicRate)
    }
    if (value.fixedRate is Optional.Present) {
      writer.name("fixedRate")
      FixedTariffRateInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.fixedRate)
    }
  }
}
