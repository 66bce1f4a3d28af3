/*
 * Collects notification-setting values into the __fields map inherited from ObjectBuilder through
 * delegated properties, then wraps that map as an OtherNotificationSettingMap in build.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import nl.daldevio.android.energy.type.adapter.NotificationSettingType_ResponseAdapter

class OtherNotificationSettingBuilder(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder(customScalarAdapters) {
  var identifier: String by __fields

  var isEnabled: Boolean by __fields

  var requiresEnergyPlus: Boolean by __fields

  var subtitle: String by __fields

  var title: String by __fields

  /**
   * Unlike the fields above, type is stored through BuilderProperty with
   * NotificationSettingType_ResponseAdapter rather than delegated straight to __fields.
   */
  var type: NotificationSettingType by
      BuilderProperty(NotificationSettingType_ResponseAdapter)

  fun build(): OtherNotificationSettingMap = OtherNotificationSettingMap(__fields)
}
