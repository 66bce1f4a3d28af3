/*
 * Declares the GraphQL object type named CreateMeasurementNotificationSettingPayload, built once
 * in the companion object.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class CreateMeasurementNotificationSettingPayload {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("CreateMeasurementNotificationSettingPayload").build()
  }
}
