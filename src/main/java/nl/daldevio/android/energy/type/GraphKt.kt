/*
 * Builds a GraphMap: a new GraphBuilder gets __typename Graph, then the block runs, then build.
 */
@file:JvmName("GraphKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildGraph(block: GraphBuilder.() -> Unit): GraphMap =
    GraphBuilder(customScalarAdapters).apply {
  __typename = "Graph"
}.apply(block).build()
