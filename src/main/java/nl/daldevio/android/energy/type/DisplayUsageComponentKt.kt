/*
 * Creates a builder with the scope's scalar adapters and sets __typename before the block runs, so
 * the block may overwrite it.
 */
@file:JvmName("DisplayUsageComponentKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

public fun BuilderScope.buildDisplayUsageComponent(block: DisplayUsageComponentBuilder.() -> Unit):
    DisplayUsageComponentMap {
  val builder = DisplayUsageComponentBuilder(customScalarAdapters)
  builder.__typename = "DisplayUsageComponent"
  return builder.apply(block).build()
}
