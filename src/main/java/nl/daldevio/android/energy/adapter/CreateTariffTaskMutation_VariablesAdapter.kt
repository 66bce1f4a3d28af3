/*
 * Serializes the "input" variable of CreateTariffTaskMutation into an open JSON object for
 * sending; calling the read side fails.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.CreateTariffTaskMutation
import nl.daldevio.android.energy.type.adapter.CreateTariffTaskInput_InputAdapter

public object CreateTariffTaskMutation_VariablesAdapter : Adapter<CreateTariffTaskMutation> {
  /**
   * Throws for any reader, which keeps the variables write-only.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateTariffTaskMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateTariffTaskMutation,
  ) {
    // The writer must be inside an object here, because name() is only valid between an object's
    // braces.
    writer.name("input")
    CreateTariffTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
