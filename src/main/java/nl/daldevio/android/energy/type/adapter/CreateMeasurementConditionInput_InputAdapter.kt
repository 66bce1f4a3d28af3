/*
 * Writes a measurement condition as one JSON object: how many minutes it must hold, the graph to
 * watch, the comparison operator and the threshold value. Input only, so fromJson throws.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.CreateMeasurementConditionInput

public object CreateMeasurementConditionInput_InputAdapter : Adapter<CreateMeasurementConditionInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateMeasurementConditionInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateMeasurementConditionInput,
  ) {
    writer.name("durationMinutes")
    IntAdapter.toJson(writer, customScalarAdapters, value.durationMinutes)
    writer.name("graphIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.graphIdentifier)
    writer.name("operator")
    // The operator is written as its rawValue string by the enum adapter, while durationMinutes
    // and value are JSON numbers. For example:
    // {"durationMinutes":10,"graphIdentifier":"...","operator":"...","value":500}.
    ComparisonOperator_ResponseAdapter.toJson(writer, customScalarAdapters, value.operator)
    writer.name("value")
    IntAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
