/*
 * Collects payload fields in the inherited __fields map, with timerTask stored under its own
 * property name, and build wraps that same map in an UpdateTimerTaskPayloadMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class UpdateTimerTaskPayloadBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  var timerTask: TimerTaskMap by __fields

  fun build(): UpdateTimerTaskPayloadMap = UpdateTimerTaskPayloadMap(__fields)
}
