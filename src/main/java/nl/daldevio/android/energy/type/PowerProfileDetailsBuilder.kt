/*
 * Collects PowerProfileDetails values into the inherited __fields map. Icon and powerProfile go
 * through response adapters, while displayName and isSelected are delegated straight to the map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.PowerProfile_ResponseAdapter

class PowerProfileDetailsBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  var displayName: String by __fields

  var icon: Icon by BuilderProperty(Icon_ResponseAdapter)

  var isSelected: Boolean by __fields

  var powerProfile: PowerProfile by BuilderProperty(PowerProfile_ResponseAdapter)

  /**
   * PublishedApi lets the public inline buildPowerProfileDetails call this internal method.
   */
  @PublishedApi
  internal fun build(): PowerProfileDetailsMap = PowerProfileDetailsMap(__fields)
}
