/*
 * Holds the GraphQL object type named DisplayMutation for Apollo code.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class DisplayMutation {
  companion object {
    val type: ObjectType = ObjectType.Builder("DisplayMutation").build()
  }
}
