/*
 * Collects Display fields into the inherited __fields map through delegated properties, then hands
 * that map to a DisplayMap when build is called.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.nullable
import nl.daldevio.android.energy.type.adapter.DeviceOnlineState_ResponseAdapter

class DisplayBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * Non-null map-backed properties such as identifier and name have no default, so reading one
   * before it is set fails with no map entry.
   */
  var identifier: String by __fields

  var model: String? by __fields

  /**
   * onlineState goes through a nullable DeviceOnlineState adapter rather than straight into the
   * map.
   */
  var onlineState: DeviceOnlineState? by BuilderProperty(DeviceOnlineState_ResponseAdapter.nullable())

  var chip: DisplayUsageComponentMap? by __fields

  var chips: List<DisplayUsageComponentMap> by __fields

  var dashboard: DisplayDashboardMap? by __fields

  var dashboards: List<DisplayDashboardMap> by __fields

  var name: String by __fields

  fun build(): DisplayMap = DisplayMap(__fields)
}
