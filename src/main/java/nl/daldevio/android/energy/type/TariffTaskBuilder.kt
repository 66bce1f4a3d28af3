/*
 * Collects a tariff task's fields into the inherited __fields map, one entry per property, and
 * wraps that map as a TariffTaskMap on build.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.list

import nl.daldevio.android.energy.type.adapter.TaskType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TimerDay_ResponseAdapter

class TariffTaskBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  var actionDeviceIdentifier: String by __fields

  /**
   * Goes through the TimerDay list adapter instead of sitting in the map as assigned, unlike the
   * plain map-backed fields.
   */
  var days: List<TimerDay> by BuilderProperty(TimerDay_ResponseAdapter.list())

  var endTimeCondition: TimeConditionMap? by __fields

  var executionPlan: TariffTaskExecutionPlanMap? by __fields

  var identifier: String by __fields

  var isEnabled: Boolean by __fields

  var isProgramConsecutive: Boolean by __fields

  var programDurationSeconds: Int by __fields

  var startTimeCondition: TimeConditionMap? by __fields

  var subtitle: String by __fields

  var title: String by __fields

  var type: TaskType by BuilderProperty(TaskType_ResponseAdapter)

  /**
   * Hands on the builder's own field map, so any field that was never assigned is simply absent
   * from the result.
   */
  fun build(): TariffTaskMap = TariffTaskMap(__fields)
}
