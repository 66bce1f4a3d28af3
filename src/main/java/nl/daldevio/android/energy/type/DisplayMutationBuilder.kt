/*
 * Collects DisplayMutation fields in the inherited __fields map and wraps them in build.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class DisplayMutationBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Stored raw in __fields under its property name, with no adapter.
   */
  var updateComponentSource: UpdateDashboardComponentPayloadMap by __fields

  fun build(): DisplayMutationMap = DisplayMutationMap(__fields)
}
