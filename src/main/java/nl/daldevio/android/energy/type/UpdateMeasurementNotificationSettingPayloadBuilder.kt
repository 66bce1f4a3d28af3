/*
 * Gathers payload fields in the inherited __fields map, and build wraps that map in an
 * UpdateMeasurementNotificationSettingPayloadMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class UpdateMeasurementNotificationSettingPayloadBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters)  {
  /**
   * A delegated property, so it is stored in __fields under its own name.
   */
  var measurementNotificationSetting: MeasurementNotificationSettingMap by __fields

  fun build(): UpdateMeasurementNotificationSettingPayloadMap = UpdateMeasurementNotificationSettingPayloadMap(__fields)
}
