/*
 * Collects a MeasurementCondition's fields in the inherited map keyed by property name, and build
 * wraps that map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import nl.daldevio.android.energy.type.adapter.ComparisonOperator_ResponseAdapter

class MeasurementConditionBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Reading any of these map-backed fields before assignment throws, because map delegation finds
   * no entry.
   */
  var durationMinutes: Int by __fields

  var graphIdentifier: String by __fields

  /**
   * Stored through the response adapter, not as the raw enum.
   */
  var operator: ComparisonOperator by BuilderProperty(ComparisonOperator_ResponseAdapter)

  var value: Int by __fields

  fun build(): MeasurementConditionMap = MeasurementConditionMap(__fields)
}
