/*
 * Holds only an Apollo ObjectType descriptor named GraphHeaderValue, reachable through the
 * companion.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

public class GraphHeaderValue() {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("GraphHeaderValue").build()
  }
}
