/*
 * Registers the HistoricEventConnection object type name for Apollo and adds no fields or
 * interfaces.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class HistoricEventConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "HistoricEventConnection").build()
  }
}
