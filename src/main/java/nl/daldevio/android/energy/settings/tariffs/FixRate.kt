/*
 * Describes a fixed Rate that always has a regular rate and may have an off-peak rate, which can
 * be null.
 */
package nl.daldevio.android.energy.settings.tariffs

data class FixRate(
    override var isSelected: Boolean,
    override var displayName: String,
    override var footerText: String,
    override var marketArea: MarketArea,
    var regularRate: RegularRate,
    var offPeakRate: OffPeakRate?
) : Rate
