/*
 * Creates an IntegrationMutationBuilder, sets __typename, runs the caller's block, and returns the
 * built IntegrationMutationMap.
 */
@file:JvmName("IntegrationMutationKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildIntegrationMutation(block: IntegrationMutationBuilder.() -> Unit):
    IntegrationMutationMap = IntegrationMutationBuilder(customScalarAdapters).apply {
  // Set before block() runs, so the block can still overwrite it.
  this.__typename = "IntegrationMutation"
  block()
}.build()
