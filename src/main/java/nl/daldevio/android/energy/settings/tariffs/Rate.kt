package nl.daldevio.android.energy.settings.tariffs

/**
 * Unlike RateProperties, displayName and footerText are non-null.
 */
interface Rate {
    var displayName: String
    var footerText: String
    var marketArea: MarketArea
    var isSelected: Boolean
}
