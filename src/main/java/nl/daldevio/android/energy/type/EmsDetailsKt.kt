/*
 * Builds an EmsDetailsMap from a builder that shares the scope's custom scalar adapters.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

public fun BuilderScope.buildEmsDetails(block: EmsDetailsBuilder.() -> Unit): EmsDetailsMap {
  val builder = EmsDetailsBuilder(customScalarAdapters)
  // The typename is set before the block runs, so the block can still override it.
  builder.__typename = "EmsDetails"
  builder.block()
  return builder.build()
}
