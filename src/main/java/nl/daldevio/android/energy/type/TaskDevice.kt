/*
 * Declares the GraphQL interface type TaskDevice, which extends no other interfaces.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.InterfaceType

class TaskDevice {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("TaskDevice").build()
  }
}
