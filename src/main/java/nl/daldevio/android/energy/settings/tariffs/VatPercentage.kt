/*
 * Describes a VAT percentage setting with its display text, current value, option lists and hidden
 * flag.
 */
package nl.daldevio.android.energy.settings.tariffs

data class VatPercentage(
    var isHidden: Boolean,
    var displayName: String,
    var displayValue: String?,
    var value: String,
    var listValues: List<Pair<String, Boolean>>,
    var values: List<Values>
)
