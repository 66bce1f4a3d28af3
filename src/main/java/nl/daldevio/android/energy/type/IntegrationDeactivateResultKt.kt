/*
 * Builds a deactivation-result map by running a caller's block on a fresh builder that shares the
 * scope's adapters.
 */
@file:JvmName("IntegrationDeactivateResultKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildIntegrationDeactivateResult(block: IntegrationDeactivateResultBuilder.() -> Unit): IntegrationDeactivateResultMap {
  val builder = IntegrationDeactivateResultBuilder(customScalarAdapters)
  // Set first, so the block may still override it.
  builder.__typename = "IntegrationDeactivateResult"
  builder.block()
  return builder.build()
}
