/*
 * Creates the builder from the scope's scalar adapters, applies the caller's block and returns the
 * built result map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildIntegrationPrepareActivationResult(block: IntegrationPrepareActivationResultBuilder.() -> Unit): IntegrationPrepareActivationResultMap {
  val builder = IntegrationPrepareActivationResultBuilder(customScalarAdapters)
  // Set before the block runs, so the block may still override the typename.
  builder.__typename = "IntegrationPrepareActivationResult"
  return builder.apply(block).build()
}
