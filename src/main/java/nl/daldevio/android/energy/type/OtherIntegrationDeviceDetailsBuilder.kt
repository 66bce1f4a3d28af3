/*
 * Declares no properties, so build wraps whatever fields the ObjectBuilder base already holds as
 * device details.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class OtherIntegrationDeviceDetailsBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  fun build(): OtherIntegrationDeviceDetailsMap = OtherIntegrationDeviceDetailsMap(__fields)
}
