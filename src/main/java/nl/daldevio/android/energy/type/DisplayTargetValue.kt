/*
 * Holds the GraphQL object type named DisplayTargetValue for Apollo code.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class DisplayTargetValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("DisplayTargetValue").build()
  }
}
