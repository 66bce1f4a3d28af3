/*
 * Creates a TimerTask map by setting __typename, running the caller's block on a fresh builder,
 * then building.
 */
@file:JvmName("TimerTaskKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildTimerTask(block: TimerTaskBuilder.() -> Unit):
  TimerTaskMap {
  val builder = TimerTaskBuilder(customScalarAdapters)
  builder.__typename = "TimerTask"
  block(builder)
  return builder.build()
}
