/*
 * Holds today's and tomorrow's lists of plan frame maps in the inherited field map and wraps that
 * map as a TariffTaskExecutionPlanMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class TariffTaskExecutionPlanBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  var today: List<TariffTaskExecutionPlanFrameMap> by __fields

  var tomorrow: List<TariffTaskExecutionPlanFrameMap> by __fields

  fun build(): TariffTaskExecutionPlanMap = TariffTaskExecutionPlanMap(__fields)
}
