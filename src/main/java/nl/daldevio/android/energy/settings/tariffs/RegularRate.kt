/*
 * Implements RateProperties like OffPeakRate, but isHidden has no default and must be passed.
 */
package nl.daldevio.android.energy.settings.tariffs

data class RegularRate(
    override var isHidden: Boolean,
    override var displayName: String,
    override var displayValue: String? = null
) : RateProperties
