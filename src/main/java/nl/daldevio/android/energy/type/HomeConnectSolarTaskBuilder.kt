/*
 * Collects the fields of a HomeConnectSolarTask test object in the inherited __fields map, one
 * entry per property name, and build() wraps that map as a HomeConnectSolarTaskMap. Reading a
 * non-null property before setting it throws, because map delegation fails on a missing key.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import nl.daldevio.android.energy.type.adapter.TaskType_ResponseAdapter

public class HomeConnectSolarTaskBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public var identifier: String by __fields

  public var title: String by __fields

  public var subtitle: String by __fields

  public var isEnabled: Boolean by __fields

  /**
   * Unlike the other fields, type passes through TaskType_ResponseAdapter instead of going
   * straight into the map.
   */
  public var type: TaskType by BuilderProperty(TaskType_ResponseAdapter)

  public var actionDeviceIdentifier: String by __fields

  public var scheduleWindow: HomeConnectSolarTaskScheduleWindowMap? by __fields

  public var startTimeCondition: TimeConditionMap? by __fields

  public var endTimeCondition: TimeConditionMap? by __fields

  public fun build(): HomeConnectSolarTaskMap = HomeConnectSolarTaskMap(__fields)
}
