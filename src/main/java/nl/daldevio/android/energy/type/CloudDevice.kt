/*
 * Declares the GraphQL object type CloudDevice and the three interfaces it implements.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class CloudDevice {
  companion object {
    val type: ObjectType = ObjectType.Builder("CloudDevice").interfaces(listOf(
      AreaDevice.type,
      Device.type,
      TaskDevice.type
    )).build()
  }
}
