/*
 * Serializes the variables of CreateHomeConnectSolarTaskMutation, one nested "input" object, for
 * the outgoing request; it cannot read them back.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.CreateHomeConnectSolarTaskMutation
import nl.daldevio.android.energy.type.adapter.CreateHomeConnectSolarTaskInput_InputAdapter

public object CreateHomeConnectSolarTaskMutation_VariablesAdapter : Adapter<CreateHomeConnectSolarTaskMutation> {
  /**
   * Throws on every call, because the adapter only supports toJson.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateHomeConnectSolarTaskMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateHomeConnectSolarTaskMutation,
  ) {
    // The name and the value must stay paired in this order, because a name written without a
    // following value leaves the object malformed.
    writer.name("input")
    // obj() makes the input adapter open and close its own braces around the fields.
    CreateHomeConnectSolarTaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
