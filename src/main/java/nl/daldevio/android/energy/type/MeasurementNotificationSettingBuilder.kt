/*
 * Collects a MeasurementNotificationSetting's fields into the inherited field map, one entry per
 * property name, and build wraps that map as the result.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.list

import nl.daldevio.android.energy.type.adapter.NotificationSettingType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TimerDay_ResponseAdapter

class MeasurementNotificationSettingBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * The enum-typed properties here and below go through their response adapters rather than being
   * stored as-is.
   */
  var days: List<TimerDay> by BuilderProperty(TimerDay_ResponseAdapter.list())

  /**
   * Plain properties read and write the map entry under their own name, so reading one that was
   * never set fails.
   */
  var endTimeCondition: TimeConditionMap? by __fields

  var identifier: String by __fields

  var isEnabled: Boolean by __fields

  var measurementCondition: MeasurementConditionMap by __fields

  var notificationCooldownMinutes: Int by __fields

  var requiresEnergyPlus: Boolean by __fields

  var startTimeCondition: TimeConditionMap? by __fields

  var subtitle: String by __fields

  var title: String by __fields

  var type: NotificationSettingType by BuilderProperty(NotificationSettingType_ResponseAdapter)

  fun build(): MeasurementNotificationSettingMap = MeasurementNotificationSettingMap(__fields)
}
