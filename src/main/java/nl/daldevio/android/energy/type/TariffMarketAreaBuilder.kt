/*
 * Gathers market area fields in the builder's shared map, with each property reading and writing
 * its own key. Build then wraps that map as a TariffMarketAreaMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class TariffMarketAreaBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  var displayName: String by __fields

  var displayValue: String by __fields

  var isHidden: Boolean by __fields

  var values: List<AvailableMarketAreaMap> by __fields

  fun build(): TariffMarketAreaMap = TariffMarketAreaMap(__fields)
}
