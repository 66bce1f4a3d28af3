/*
 * Writes the single field of a DeleteTariffInput into a request object. Parsing the type from JSON
 * is refused.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.DeleteTariffInput

public object DeleteTariffInput_InputAdapter : Adapter<DeleteTariffInput> {
  /**
   * Throws every time, because this input type is never expected in a response.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteTariffInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteTariffInput,
  ) {
    // The caller has to open the enclosing object beforehand, since only the key and its string
    // value are written here.
    writer.name("tariffIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.tariffIdentifier)
  }
}
