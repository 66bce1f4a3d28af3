/*
 * Gives BuilderScope an entry point that creates the builder, runs the caller's block on it and
 * returns the built map.
 */
@file:JvmName("DisplayViewForSourceKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

/**
 * Returns a `DisplayViewForSource` built from the block
 */
public inline fun BuilderScope.buildDisplayViewForSource(block: DisplayViewForSourceBuilder.() ->
    Unit): DisplayViewForSourceMap = DisplayViewForSourceBuilder(customScalarAdapters).apply {
  // __typename is set before block() runs, so a block that assigns __typename overrides this
  // default.
  __typename = "DisplayViewForSource"
  block()
}.build()
