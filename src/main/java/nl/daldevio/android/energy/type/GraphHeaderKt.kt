/*
 * Builds a GraphHeaderMap with the scope's custom scalar adapters.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

public fun BuilderScope.buildGraphHeader(block: GraphHeaderBuilder.() -> Unit): GraphHeaderMap {
  val builder = GraphHeaderBuilder(customScalarAdapters)
  // The typename goes in before the block runs, so the block can still change it.
  builder.__typename = "GraphHeader"
  builder.block()
  return builder.build()
}
