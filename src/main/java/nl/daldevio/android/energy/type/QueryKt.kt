/*
 * Builds a QueryMap through a QueryBuilder inside a BuilderScope.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildQuery(block: QueryBuilder.() -> Unit): QueryMap = QueryBuilder(customScalarAdapters).apply {
  // Set before block() runs, so the block can still overwrite it.
  __typename = "Query"
  block()
}.build()
