/*
 * Holds the schema object type for MeasurementNotificationSetting, declared as implementing the
 * NotificationSetting interface.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class MeasurementNotificationSetting {
  companion object {
    val type: ObjectType = ObjectType.Builder("MeasurementNotificationSetting")
        .interfaces(listOf(
          NotificationSetting.type
        )).build()
  }
}
