/*
 * Gives read-only Map access to fields collected by AvailableMarketAreaBuilder.
 */
package nl.daldevio.android.energy.type

class AvailableMarketAreaMap(
    __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
