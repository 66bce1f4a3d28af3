/*
 * Serializes a RemoveTariffTaskInput as a single taskId string. Reading one is rejected.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.RemoveTariffTaskInput

public object RemoveTariffTaskInput_InputAdapter : Adapter<RemoveTariffTaskInput> {
  /**
   * Parsing this input type throws IllegalStateException every time.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveTariffTaskInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveTariffTaskInput,
  ) {
    // taskId goes out as a JSON string, inside an object that must already be open on the writer.
    writer.name("taskId")
    StringAdapter.toJson(writer, customScalarAdapters, value.taskId)
  }
}
