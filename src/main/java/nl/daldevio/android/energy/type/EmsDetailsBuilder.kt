/*
 * Collects the fields of an EmsDetails object in the inherited __fields map. The flag and both
 * limits are stored there under their property names. build wraps the same map in an
 * EmsDetailsMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

import nl.daldevio.android.energy.type.adapter.EmsBatteryGroupMode_ResponseAdapter

class EmsDetailsBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * batteryGroupMode goes through the enum's response adapter instead of plain map delegation.
   */
  public var batteryGroupMode: EmsBatteryGroupMode
    by BuilderProperty(EmsBatteryGroupMode_ResponseAdapter)

  public var isSafetyRestricted: Boolean
    by __fields

  public var maxCharge: MeasurementValueMap
    by __fields

  public var maxDischarge: MeasurementValueMap
    by __fields

  public fun build(): EmsDetailsMap = EmsDetailsMap(__fields)}
