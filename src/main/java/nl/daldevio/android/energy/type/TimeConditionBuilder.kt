/*
 * Collects TimeCondition fields into the builder's shared __fields map, then wraps that map as a
 * TimeConditionMap when build is called.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

import nl.daldevio.android.energy.type.adapter.TimerEvent_ResponseAdapter

class TimeConditionBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Goes through TimerEvent_ResponseAdapter via BuilderProperty, while offsetMinutes and time read
   * and write __fields directly.
   */
  var event: TimerEvent by BuilderProperty(TimerEvent_ResponseAdapter)

  var offsetMinutes: Int? by __fields

  var time: String? by __fields

  fun build(): TimeConditionMap = TimeConditionMap(__fields)
}
