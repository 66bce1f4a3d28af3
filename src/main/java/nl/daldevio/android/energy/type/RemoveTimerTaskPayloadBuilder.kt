/*
 * Accumulates payload fields in the inherited field map, and build wraps that map as the result.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class RemoveTimerTaskPayloadBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * Reads and writes the "timerTask" key of the field map through map delegation.
   */
  var timerTask: TimerTaskMap by `__fields`

  fun build(): RemoveTimerTaskPayloadMap = RemoveTimerTaskPayloadMap(`__fields`)
}
