/*
 * Pairs a cached graph header with the time string stored with it.
 */
package nl.daldevio.android.energy.home

import nl.daldevio.android.energy.home.graph.GraphHeaderApp

data class CachedValue(
  val header: GraphHeaderApp,
  val time: String,
)
