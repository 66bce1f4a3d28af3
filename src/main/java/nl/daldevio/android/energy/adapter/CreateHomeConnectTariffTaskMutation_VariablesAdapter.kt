/*
 * Writes the single "input" variable of CreateHomeConnectTariffTaskMutation as a nested JSON
 * object inside an object the caller has already begun; deserializing throws.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.CreateHomeConnectTariffTaskMutation
import nl.daldevio.android.energy.type.adapter.CreateHomeConnectTariffTaskInput_InputAdapter

public object CreateHomeConnectTariffTaskMutation_VariablesAdapter : Adapter<CreateHomeConnectTariffTaskMutation> {
  /**
   * This is an input-only type: any attempt to parse these variables from JSON ends in an
   * IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateHomeConnectTariffTaskMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateHomeConnectTariffTaskMutation,
  ) {
    writer.name("input")
    // value.input goes straight to the wrapped input adapter, which produces "input":{...}.
    CreateHomeConnectTariffTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
