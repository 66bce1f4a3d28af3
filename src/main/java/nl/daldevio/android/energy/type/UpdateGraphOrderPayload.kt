/*
 * Holds the Apollo ObjectType descriptor for the UpdateGraphOrderPayload schema type.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class UpdateGraphOrderPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("UpdateGraphOrderPayload").build()
  }
}
