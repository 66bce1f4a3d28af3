/*
 * Holds one shared Apollo InterfaceType descriptor for the GraphQL interface DisplayComponent.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.InterfaceType

class DisplayComponent {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("DisplayComponent").build()
  }
}
