/*
 * Collects a tariff task's field values in the inherited __fields map through property delegates,
 * then wraps that map in a HomeConnectTariffTaskMap when build is called.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

import nl.daldevio.android.energy.type.adapter.TaskType_ResponseAdapter

class HomeConnectTariffTaskBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Unlike the other fields, reads and writes of this one go through TaskType_ResponseAdapter.
   */
  var type: TaskType by BuilderProperty(TaskType_ResponseAdapter)

  var isEnabled: Boolean by __fields

  var title: String by __fields

  var subtitle: String by __fields

  var identifier: String by __fields

  var actionDeviceIdentifier: String by __fields

  /**
   * Both time conditions and the schedule period are nullable, so null may be stored for them.
   */
  var startTimeCondition: TimeConditionMap? by __fields

  var endTimeCondition: TimeConditionMap? by __fields

  var schedulePeriod: HomeConnectTariffTaskSchedulePeriodMap? by __fields

  /**
   * A field that was never set has no key in the map.
   */
  fun build(): HomeConnectTariffTaskMap = HomeConnectTariffTaskMap(__fields)
}
