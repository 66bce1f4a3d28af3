/*
 * Exposes the schema interface type AreaDevice, built with only its name.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.InterfaceType

class AreaDevice {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("AreaDevice").build()
  }
}
