/*
 * Groups a list of MarketAreaValues under a display name, display value and hidden flag.
 */
package nl.daldevio.android.energy.settings.tariffs

data class MarketArea(
    var isHidden: Boolean,
    var displayName: String,
    var displayValue: String,
    var values: List<MarketAreaValues>
)
