/*
 * Delegates all Map calls to the given fields, typed as TariffRateMap.
 */
package nl.daldevio.android.energy.type

class OtherTariffRateMap(__fields: Map<String, Any?>) :
    TariffRateMap, Map<String, Any?> by __fields
