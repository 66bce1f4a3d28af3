/*
 * Stores the payload's single component in the inherited field map and wraps that map as the
 * payload; build() does not check that component was set.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class UpdateDashboardComponentPayloadBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public var component: DisplayUsageComponentMap by __fields

  public fun build(): UpdateDashboardComponentPayloadMap = UpdateDashboardComponentPayloadMap(__fields)
}
