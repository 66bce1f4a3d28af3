/*
 * Holds an additional cost entry as RateProperties, keeping its raw value beside the shown
 * displayValue.
 */
package nl.daldevio.android.energy.settings.tariffs

data class AdditionalCosts(
    override var isHidden: Boolean,
    override var displayName: String,
    override var displayValue: String?,
    var value: String
) : RateProperties
