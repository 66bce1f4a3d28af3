/*
 * Exposes only the Apollo object type descriptor named EmsDetails.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class EmsDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder("EmsDetails").build()
  }
}
