/*
 * Stores the edges, whose entries may be null, and the page info in the field map, then wraps them
 * as a HistoricEventConnectionMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class HistoricEventConnectionBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  var edges: List<HistoricEventEdgeMap?> by __fields

  var pageInfo: PageInfoMap by __fields

  fun build(): HistoricEventConnectionMap = HistoricEventConnectionMap((__fields))
}
