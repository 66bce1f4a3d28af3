/*
 * Holds the schema object type descriptor for the name CreateTimerTaskPayload.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class CreateTimerTaskPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("CreateTimerTaskPayload").build()
  }
}
