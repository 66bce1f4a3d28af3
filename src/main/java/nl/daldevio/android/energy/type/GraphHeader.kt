/*
 * Holds the schema ObjectType named GraphHeader, reached through its companion.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

public class GraphHeader {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "GraphHeader").build()
  }
}
