/*
 * Gathers a dashboard's identifier, name and wheels in the inherited __fields map, each under its
 * property name, and build wraps that map as a DisplayUsageDashboardMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class DisplayUsageDashboardBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public var identifier: String by __fields

  /**
   * Name of the dashboard
   */
  public var name: String by __fields

  /**
   * List of the dashboard components
   */
  public var wheels: List<DisplayUsageComponentMap> by __fields

  public fun build(): DisplayUsageDashboardMap = DisplayUsageDashboardMap(
    __fields
  )
}
