/*
 * Collects identifier and name into a field map keyed by each property's name, and build wraps
 * that map as a dashboard map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class OtherDisplayDashboardBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  var identifier: String by __fields

  var name: String by __fields

  fun build(): OtherDisplayDashboardMap = OtherDisplayDashboardMap(__fields)
}
