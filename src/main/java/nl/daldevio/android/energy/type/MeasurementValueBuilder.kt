/*
 * Collects MeasurementValue fields in the inherited __fields map, with displayString stored under
 * its own key, and build wraps that map in a MeasurementValueMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class MeasurementValueBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  var displayString: String by __fields

  fun build(): MeasurementValueMap = MeasurementValueMap(__fields)
}
