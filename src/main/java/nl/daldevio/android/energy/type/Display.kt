/*
 * Holds one shared Apollo ObjectType descriptor for the GraphQL type Display.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class Display {
  companion object {
    val type: ObjectType = ObjectType.Builder("Display").build()
  }
}
