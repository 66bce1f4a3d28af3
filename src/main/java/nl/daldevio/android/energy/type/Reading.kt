/*
 * Holds the ObjectType descriptor named Reading, created when the companion object is initialised.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class Reading {
  companion object {
    val type: ObjectType = ObjectType.Builder("Reading").build()
  }
}
