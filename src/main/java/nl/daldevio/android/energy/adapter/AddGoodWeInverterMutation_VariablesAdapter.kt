/*
 * Turns AddGoodWeInverterMutation's one variable into JSON for Apollo, writing "input" through the
 * GoodWe input adapter; fromJson throws on every call, as variables are only written.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.AddGoodWeInverterMutation
import nl.daldevio.android.energy.type.adapter.AddGoodWeInverterInput_InputAdapter

public object AddGoodWeInverterMutation_VariablesAdapter : Adapter<AddGoodWeInverterMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddGoodWeInverterMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddGoodWeInverterMutation,
  ) {
    writer.name("input")
    // obj() writes the GoodWe input as a nested JSON object.
    AddGoodWeInverterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
