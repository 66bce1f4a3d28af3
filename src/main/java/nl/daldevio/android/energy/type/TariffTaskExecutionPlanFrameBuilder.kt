/*
 * Gathers one execution plan frame's fields into the inherited field map and wraps it as a
 * TariffTaskExecutionPlanFrameMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

import nl.daldevio.android.energy.type.adapter.TariffTaskExecutionPlanFrameStatus_ResponseAdapter

class TariffTaskExecutionPlanFrameBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  var isCurrentTimeFrame: Boolean by __fields

  var rate: Double by __fields

  /**
   * Routed through the frame status adapter, unlike the other fields, which sit in the map exactly
   * as assigned.
   */
  var status: TariffTaskExecutionPlanFrameStatus by
      BuilderProperty(TariffTaskExecutionPlanFrameStatus_ResponseAdapter)

  var time: String by __fields

  fun build(): TariffTaskExecutionPlanFrameMap = TariffTaskExecutionPlanFrameMap(__fields)
}
