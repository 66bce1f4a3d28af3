/*
 * Read-only map view of fixed-rate fields that also counts as a TariffRateMap.
 */
package nl.daldevio.android.energy.type

class TariffRateFixedMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields,
    TariffRateMap
