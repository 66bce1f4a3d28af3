/*
 * Holds the Apollo ObjectType descriptor for the UpdateGraphPayload schema type.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class UpdateGraphPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("UpdateGraphPayload").build()
  }
}
