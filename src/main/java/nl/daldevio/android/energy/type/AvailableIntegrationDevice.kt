/*
 * Exposes the schema object type AvailableIntegrationDevice through its companion object.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class AvailableIntegrationDevice {
  companion object {
    val type: ObjectType = ObjectType.Builder("AvailableIntegrationDevice").build()
  }
}
