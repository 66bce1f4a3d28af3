/*
 * Exposes Apollo's object-type descriptor named Integration through a companion property.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class Integration  {
  companion object {
    val type: ObjectType = ObjectType.Builder("Integration").build()
  }
}
