/*
 * Writes the two variables of AddTariffMutation, a numeric home id and a nested input object, as
 * JSON keys; parsing them is refused.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.AddTariffMutation
import nl.daldevio.android.energy.type.adapter.AddTariffInput_InputAdapter

public object AddTariffMutation_VariablesAdapter : Adapter<AddTariffMutation> {
  /**
   * Throws because these variables are only ever sent, never received.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddTariffMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddTariffMutation,
  ) {
    // Each name call must be followed by exactly one value write; with homeId 7 these two lines
    // emit "homeId":7 before the input object.
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)
    writer.name("input")
    AddTariffInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
