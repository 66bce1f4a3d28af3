/*
 * Creates a connection builder with the scope's scalar adapters and sets __typename before the
 * caller's block runs, so the block can still override it.
 */
@file:JvmName("HistoricEventConnectionKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildHistoricEventConnection(block: HistoricEventConnectionBuilder.() -> Unit): HistoricEventConnectionMap {
  val builder = HistoricEventConnectionBuilder((this.customScalarAdapters))
  builder.__typename = "HistoricEventConnection"
  builder.block()
  return builder.build()
}
