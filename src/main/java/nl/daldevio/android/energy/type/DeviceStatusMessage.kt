/*
 * Holds one shared ObjectType named DeviceStatusMessage in the companion's type field.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class DeviceStatusMessage {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeviceStatusMessage").build()
  }
}
