/*
 * Creates a builder, presets its type name, runs the caller's block, then wraps the collected
 * fields.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildHistoricEventEdge(block: HistoricEventEdgeBuilder.() -> Unit):
    HistoricEventEdgeMap {
  val builder = HistoricEventEdgeBuilder(customScalarAdapters)
  builder.__typename = "HistoricEventEdge"
  builder.block()
  return builder.build()
}
