/*
 * Serializes a RemoveMeasurementTaskInput into a single taskId field of a request. Reading it back
 * throws.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.RemoveMeasurementTaskInput

public object RemoveMeasurementTaskInput_InputAdapter : Adapter<RemoveMeasurementTaskInput> {
  /**
   * Input-only type: parsing always fails with IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveMeasurementTaskInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveMeasurementTaskInput,
  ) {
    // taskId is written as a JSON string. No object is opened here, so the caller must already
    // have one open.
    writer.name("taskId")
    StringAdapter.toJson(writer, customScalarAdapters, value.taskId)
  }
}
