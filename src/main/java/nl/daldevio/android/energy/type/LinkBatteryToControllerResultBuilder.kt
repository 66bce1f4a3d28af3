/*
 * Collects the fields of a LinkBatteryToControllerResult in the inherited field map, keyed by
 * property name, and build wraps that map as the result.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import nl.daldevio.android.energy.type.adapter.LinkBatteryToControllerResultCode_ResponseAdapter

class LinkBatteryToControllerResultBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Stored through the response adapter instead of as the raw enum value.
   */
  var code: LinkBatteryToControllerResultCode by BuilderProperty(LinkBatteryToControllerResultCode_ResponseAdapter)

  var mainConnectionDeviceIdentifier: String? by __fields

  fun build(): LinkBatteryToControllerResultMap = LinkBatteryToControllerResultMap(__fields)
}
