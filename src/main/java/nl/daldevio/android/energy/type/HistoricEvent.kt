/*
 * Registers the HistoricEvent object type name for Apollo and adds no further metadata.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class HistoricEvent {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "HistoricEvent").build()
  }
}
