package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier")

/**
 * Holds only the ObjectType descriptor named "RemoveTimerTaskPayload"; this class has no instance
 * members.
 */
class RemoveTimerTaskPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("RemoveTimerTaskPayload").build()
  }
}
