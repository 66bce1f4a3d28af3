/*
 * Implements RateProperties; only displayName is required, and the rate starts visible with no
 * display value.
 */
package nl.daldevio.android.energy.settings.tariffs

data class OffPeakRate(
    override var isHidden: Boolean = false,
    override var displayName: String,
    override var displayValue: String? = null
) : RateProperties
