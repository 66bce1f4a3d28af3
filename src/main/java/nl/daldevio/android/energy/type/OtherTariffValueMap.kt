/*
 * Delegates all Map calls to the given fields, typed as TariffValueMap.
 */
package nl.daldevio.android.energy.type

class OtherTariffValueMap(__fields: Map<String, Any?>) :
    TariffValueMap, Map<String, Any?> by __fields
