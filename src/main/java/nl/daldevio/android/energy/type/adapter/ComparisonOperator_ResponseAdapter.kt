package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.ComparisonOperator

/**
 * Converts ComparisonOperator to and from its JSON string, its rawValue. The measurement condition
 * input reuses it to write its operator.
 */
public object ComparisonOperator_ResponseAdapter : Adapter<ComparisonOperator> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ComparisonOperator {
    // A JSON null throws through !!. The text is otherwise resolved by
    // ComparisonOperator.safeValueOf.
    val rawValue = reader.nextString()!!
    return ComparisonOperator.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ComparisonOperator,
  ) {
    writer.value(value.rawValue)
  }
}
