/*
 * Holds the ObjectType descriptor for UsedSourceDevice in its companion object.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class UsedSourceDevice {
  companion object {
    val type: ObjectType = ObjectType.Builder("UsedSourceDevice").build()
  }
}
