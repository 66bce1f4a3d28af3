/*
 * Holds the current hourly rate with its currency code; every field is optional, and by default it
 * is hidden and empty.
 */
package nl.daldevio.android.energy.settings.tariffs

data class CurrentHourlyRate(
    var isHidden: Boolean? = true,
    var displayName: String? = null,
    var value: String? = null,
    var displayValue: String? = null,
    var currencyCode: String? = null
)
