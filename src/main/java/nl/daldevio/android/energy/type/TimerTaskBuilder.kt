/*
 * Fills a TimerTask's fields into the map inherited from ObjectBuilder, then wraps that map as a
 * TimerTaskMap. Most properties read and write the map entry named after the property, while days
 * and type go through response adapters.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.list
import nl.daldevio.android.energy.type.adapter.TaskType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TimerDay_ResponseAdapter

public class TimerTaskBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public var actionDeviceIdentifier: String by __fields

  public var days: List<TimerDay> by BuilderProperty(TimerDay_ResponseAdapter.list())

  public var identifier: String by __fields

  public var isEnabled: Boolean by __fields

  public var offCondition: TimerJobConfigMap? by __fields

  public var onCondition: TimerJobConfigMap? by __fields

  public var subtitle: String by __fields

  public var title: String by __fields

  public var type: TaskType by BuilderProperty(TaskType_ResponseAdapter)

  /**
   * Unset properties are simply absent from the map; reading one through the builder first throws,
   * and build() does not check for them.
   */
  public fun build(): TimerTaskMap = TimerTaskMap(__fields)
}
