/*
 * Holds one shared Apollo InterfaceType descriptor for the GraphQL interface DisplayDashboard.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.InterfaceType

class DisplayDashboard {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("DisplayDashboard").build()
  }
}
