/*
 * Collects edge fields in the inherited field map, then build wraps them in an edge map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class HistoricEventEdgeBuilder(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder(customScalarAdapters) {
  /**
   * Kotlin map delegation stores this under the key "node".
   */
  var node: HistoricEventMap by __fields

  fun build(): HistoricEventEdgeMap = HistoricEventEdgeMap(__fields)
}
