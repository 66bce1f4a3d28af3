/*
 * Converts TaskType values between Kotlin and their raw GraphQL strings. fromJson uses
 * safeValueOf, and toJson writes rawValue. TaskTemplateQuery_InputAdapter also reuses it for
 * writing.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.TaskType

public object TaskType_ResponseAdapter : Adapter<TaskType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TaskType {
    // The !! raises NullPointerException on a null string before any enum lookup happens.
    val rawValue = reader.nextString()!!
    return TaskType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TaskType,
  ) {
    writer.value(value.rawValue)
  }
}
