/*
 * Exposes Apollo's interface-type descriptor named ITask through a companion property.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.InterfaceType

class ITask  {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("ITask").build()
  }
}
