/*
 * Collects CreateTimerTaskPayload fields in a builder and wraps them in a payload map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class CreateTimerTaskPayloadBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Stored in __fields under the key "timerTask"; reading it before any assignment throws
   * NoSuchElementException.
   */
  var timerTask: TimerTaskMap by __fields

  fun build(): CreateTimerTaskPayloadMap = CreateTimerTaskPayloadMap(__fields)
}
