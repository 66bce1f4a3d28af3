/*
 * Declares no typed fields of its own, so build wraps whatever the inherited __fields holds in an
 * OtherAreaDeviceMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class OtherAreaDeviceBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  fun build(): OtherAreaDeviceMap = OtherAreaDeviceMap(__fields)
}
