/*
 * Holds the GraphQL object type descriptor named Mutation, built once in the companion object.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
  companion object {
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
