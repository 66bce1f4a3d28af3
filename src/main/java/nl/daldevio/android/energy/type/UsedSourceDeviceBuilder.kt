/*
 * Builds a UsedSourceDeviceMap: device and identifier are stored directly in __fields under their
 * property names, and build wraps that map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.nullable

import nl.daldevio.android.energy.type.adapter.MeasurementType_ResponseAdapter

class UsedSourceDeviceBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  var device: DeviceMap by __fields

  var identifier: String by __fields

  /**
   * Stored through MeasurementType_ResponseAdapter wrapped by nullable(), so the enum is converted
   * by that adapter and null is accepted.
   */
  var measurementType: MeasurementType? by BuilderProperty(MeasurementType_ResponseAdapter.nullable())

  fun build(): UsedSourceDeviceMap = UsedSourceDeviceMap(__fields)
}
