/*
 * Describes a dynamic Rate that pairs its market area with additional costs, a VAT percentage and
 * the current hourly rate.
 */
package nl.daldevio.android.energy.settings.tariffs

data class DynamicRate(
    override var isSelected: Boolean,
    override var displayName: String,
    override var footerText: String,
    override var marketArea: MarketArea,
    var additionalCosts: AdditionalCosts,
    var vatPercentage: VatPercentage,
    var currentHourlyRate: CurrentHourlyRate
) : Rate
