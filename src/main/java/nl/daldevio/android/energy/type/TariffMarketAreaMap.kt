/*
 * A map of market area fields that also counts as a TariffValueMap.
 */
package nl.daldevio.android.energy.type

class TariffMarketAreaMap(
  __fields: Map<String, Any?>
) : TariffValueMap, Map<String, Any?> by __fields
