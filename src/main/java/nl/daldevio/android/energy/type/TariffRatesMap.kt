/*
 * Read-only map of tariff-rates fields. Unlike TariffRateFixedMap, it is not a TariffRateMap.
 */
package nl.daldevio.android.energy.type

class TariffRatesMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
