/*
 * Read-only map of field values, usable as either tariff value interface.
 */
package nl.daldevio.android.energy.type

@Suppress("DEPRECATION", "unused")
class OtherTariffValueNumberMap(__fields: Map<String, Any?>) : TariffValueMap, TariffValueNumberMap,
        Map<String, Any?> by __fields
