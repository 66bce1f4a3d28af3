/*
 * Creates an IntegrationBuilder, sets __typename to "Integration", runs the caller's block, and
 * returns the IntegrationMap that build produces.
 */
@file:JvmName("IntegrationKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildIntegration(block: IntegrationBuilder.() -> Unit): IntegrationMap =
    IntegrationBuilder(customScalarAdapters).apply {
  this.__typename = "Integration"
  block()
}.build()
