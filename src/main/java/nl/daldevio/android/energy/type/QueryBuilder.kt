/*
 * Collects the root query fields, an optional home and a required homes list, into a map that
 * build wraps as QueryMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class QueryBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  var home: HomeMap? by __fields

  var homes: List<HomeMap> by __fields

  @PublishedApi
  internal fun build(): QueryMap = QueryMap(__fields)
}
