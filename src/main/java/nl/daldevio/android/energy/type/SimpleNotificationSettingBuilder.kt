/*
 * Collects SimpleNotificationSetting field values by name through delegated properties, then
 * returns them wrapped as a SimpleNotificationSettingMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import nl.daldevio.android.energy.type.adapter.NotificationSettingType_ResponseAdapter

class SimpleNotificationSettingBuilder(
        customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  var identifier: String by __fields
  var isEnabled: Boolean by __fields
  var requiresEnergyPlus: Boolean by __fields
  var subtitle: String by __fields
  var title: String by __fields
  /**
   * Unlike the plain fields, this value passes through NotificationSettingType_ResponseAdapter
   * when it is set and read.
   */
  var type: NotificationSettingType by BuilderProperty(NotificationSettingType_ResponseAdapter)

  /**
   * Returns the collected values keyed by field name, including __typename when it was set.
   */
  fun build(): SimpleNotificationSettingMap {
    return SimpleNotificationSettingMap(__fields)
  }
}
