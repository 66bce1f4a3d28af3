/*
 * Wraps built dynamic rate fields as a map that also counts as a TariffRateMap.
 */
package nl.daldevio.android.energy.type

class TariffRateDynamicMap(
  __fields: Map<String, Any?>,
) : TariffRateMap, Map<String, Any?> by __fields
