/*
 * Holds the ObjectType descriptor for UpdateTimerTaskPayload in its companion object.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class UpdateTimerTaskPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("UpdateTimerTaskPayload").build()
  }
}
