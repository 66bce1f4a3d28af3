/*
 * Describes the GraphQL object type SimpleNotificationSetting and registers it as implementing the
 * NotificationSetting interface type.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class SimpleNotificationSetting {
  companion object {
    val type: ObjectType = ObjectType.Builder("SimpleNotificationSetting")
      .interfaces(listOf(
        NotificationSetting.type)
      )
      .build()
  }
}
