/*
 * Declares the TimeCondition schema object type through a companion constant, with no fields
 * registered.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class TimeCondition {
  companion object {
    val type: ObjectType = ObjectType.Builder("TimeCondition").build()
  }
}
