/*
 * Collects TimerJobConfig values into the inherited __fields map, then wraps that same map in a
 * TimerJobConfigMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import nl.daldevio.android.energy.type.adapter.TimerEvent_ResponseAdapter

class TimerJobConfigBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * Unlike the plain nullable fields below, event goes through TimerEvent_ResponseAdapter.
   */
  var event: TimerEvent by BuilderProperty(TimerEvent_ResponseAdapter)

  var offsetMinutes: Int? by __fields

  var time: String? by __fields

  fun build(): TimerJobConfigMap = TimerJobConfigMap(
     __fields
   )
}
