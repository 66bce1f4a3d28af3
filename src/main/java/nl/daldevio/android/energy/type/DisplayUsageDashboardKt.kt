/*
 * Creates a builder with the scope's scalar adapters and sets __typename before the block runs, so
 * the block may overwrite it.
 */
@file:JvmName("DisplayUsageDashboardKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

public fun BuilderScope.buildDisplayUsageDashboard(block: DisplayUsageDashboardBuilder.() -> Unit):
    DisplayUsageDashboardMap {
  val builder = DisplayUsageDashboardBuilder(customScalarAdapters)
  builder.__typename = "DisplayUsageDashboard"
  return builder.apply(block).build()
}
