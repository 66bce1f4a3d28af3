/*
 * Holds the GraphQL object type named UpdateMeasurementNotificationSettingPayload, built once in a
 * companion object.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class UpdateMeasurementNotificationSettingPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("UpdateMeasurementNotificationSettingPayload").build()
  }
}
