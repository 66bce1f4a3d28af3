/*
 * Builds an event map, presetting the type name before the caller's block, which may therefore
 * overwrite it.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildHistoricEvent(block: HistoricEventBuilder.() -> Unit): HistoricEventMap
    {
  val builder = HistoricEventBuilder(customScalarAdapters)
  builder.__typename = "HistoricEvent"
  builder.block()
  return builder.build()
}
