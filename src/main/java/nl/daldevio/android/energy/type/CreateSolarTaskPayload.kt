/*
 * Declares the GraphQL object type CreateSolarTaskPayload, kept in its companion object.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class CreateSolarTaskPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("CreateSolarTaskPayload").build()
  }
}
