/*
 * Holds the schema object type descriptor named "HistoricEventEdge".
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class HistoricEventEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("HistoricEventEdge").build()
  }
}
