/*
 * Serializes TaskFilterInput as a single string field, taskId, for a GraphQL request.
 * Deserializing it is refused with an exception.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.TaskFilterInput

public object TaskFilterInput_InputAdapter : Adapter<TaskFilterInput> {
  /**
   * Always throws IllegalStateException, so this adapter cannot be used to parse a response.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TaskFilterInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TaskFilterInput,
  ) {
    // Adds only the taskId pair; the object around it must be opened and closed by the caller.
    writer.name("taskId")
    StringAdapter.toJson(writer, customScalarAdapters, value.taskId)
  }
}
