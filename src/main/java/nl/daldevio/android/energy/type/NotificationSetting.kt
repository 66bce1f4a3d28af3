/*
 * Holds the GraphQL interface type descriptor named NotificationSetting, built once in the
 * companion object.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.InterfaceType

class NotificationSetting {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("NotificationSetting").build()
  }
}
