/*
 * Builds a ReadingMap and presets __typename to Reading before the block runs, so the block can
 * override it.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildReading(block: ReadingBuilder.() -> Unit): ReadingMap = ReadingBuilder(customScalarAdapters).apply {
  __typename = "Reading"
  block()
}.build()
