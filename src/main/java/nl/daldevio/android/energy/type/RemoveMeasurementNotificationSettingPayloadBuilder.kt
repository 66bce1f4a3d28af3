/*
 * Gathers the notification setting field into the inherited __fields map, and build wraps that map
 * as the payload's map type.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.annotations.ApolloExperimental
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

@ApolloExperimental
class RemoveMeasurementNotificationSettingPayloadBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * Keyed by the property name, and reading it while unset throws.
   */
  var measurementNotificationSetting: MeasurementNotificationSettingMap by
      __fields

  fun build(): RemoveMeasurementNotificationSettingPayloadMap =
      RemoveMeasurementNotificationSettingPayloadMap(__fields)
}
