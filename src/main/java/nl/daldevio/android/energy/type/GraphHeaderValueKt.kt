/*
 * Builds a GraphHeaderValueMap by running the given block on a new builder.
 */
@file:JvmName("GraphHeaderValueKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildGraphHeaderValue(block: GraphHeaderValueBuilder.() -> Unit): GraphHeaderValueMap =
    GraphHeaderValueBuilder(customScalarAdapters).apply {
  // Set before the block runs, so the block may still overwrite it.
  __typename = "GraphHeaderValue"
}.apply(block).build()
