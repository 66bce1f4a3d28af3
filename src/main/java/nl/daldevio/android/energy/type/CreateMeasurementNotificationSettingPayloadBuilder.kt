/*
 * Collects payload fields in the builder's field map, then wraps that same map as the payload map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class CreateMeasurementNotificationSettingPayloadBuilder(customScalarAdapters:
    CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * Reads and writes go to __fields under this property's name, so reading it before it is set
   * throws NoSuchElementException.
   */
  var measurementNotificationSetting: MeasurementNotificationSettingMap by __fields

  fun build(): CreateMeasurementNotificationSettingPayloadMap =
      CreateMeasurementNotificationSettingPayloadMap(__fields)
}
