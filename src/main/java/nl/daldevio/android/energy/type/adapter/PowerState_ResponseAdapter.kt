/*
 * Converts PowerState between the enum and its JSON string.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.PowerState

public object PowerState_ResponseAdapter : Adapter<PowerState> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PowerState {
    // JSON null is rejected by the !! with a NullPointerException.
    val rawValue = reader.nextString()!!
    // The mapping from raw text to a state is done by safeValueOf.
    return PowerState.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PowerState,
  ) {
    // Writes rawValue so that fromJson can read it back.
    writer.value(value.rawValue)
  }
}
