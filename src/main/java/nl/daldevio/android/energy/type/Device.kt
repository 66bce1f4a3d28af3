/*
 * Declares the Device interface type, which lists TaskDevice's type as an interface it extends.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.InterfaceType

class Device {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Device").interfaces(listOf(TaskDevice.type)).build()
  }
}
