/*
 * Pairs a market area string with a mutable flag marking it selected.
 */
package nl.daldevio.android.energy.settings.tariffs

data class MarketAreaValues(
    var marketArea: String,
    var isSelected: Boolean
)
