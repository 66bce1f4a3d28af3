/*
 * Exposes the GraphQL object type HomeConnectDeviceDetails as a single companion value.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Specific information for `HomeConnect` devices
 */
class HomeConnectDeviceDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeConnectDeviceDetails").build()
  }
}
