/*
 * Collects a device-add result's success flag and message into the builder's field map; build
 * wraps those fields as IntegrationDeviceAddResultMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class IntegrationDeviceAddResultBuilder(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder(customScalarAdapters) {
  public var isSuccessful: Boolean by __fields

  public var message: String by __fields

  public fun build(): IntegrationDeviceAddResultMap = IntegrationDeviceAddResultMap(__fields)
}
