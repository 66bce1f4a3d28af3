/*
 * Gives read-only Map access to fields collected by AvailableVatPercentageBuilder.
 */
package nl.daldevio.android.energy.type

class AvailableVatPercentageMap(
    __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
