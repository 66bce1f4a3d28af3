package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

/**
 * Reading simpleNotificationSetting before assigning it throws, because the delegated field map
 * lacks that key.
 */
class UpdateSimpleNotificationSettingPayloadBuilder(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder(customScalarAdapters) {

  // Stored in the builder's field map under the property name
  var simpleNotificationSetting: SimpleNotificationSettingMap by __fields

  fun build(): UpdateSimpleNotificationSettingPayloadMap =
      UpdateSimpleNotificationSettingPayloadMap(__fields)
}
