/*
 * Holds the schema ObjectType named Graph, reached through the companion's type.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

public class Graph {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Graph").build()
  }
}
