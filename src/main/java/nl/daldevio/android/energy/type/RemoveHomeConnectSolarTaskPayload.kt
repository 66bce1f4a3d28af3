/*
 * Holds the ObjectType descriptor named RemoveHomeConnectSolarTaskPayload, created when the
 * companion object is initialised.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class RemoveHomeConnectSolarTaskPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("RemoveHomeConnectSolarTaskPayload").build()
  }
}
