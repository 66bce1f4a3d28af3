/*
 * Holds one selectable option: its stored value, display text and selection state.
 */
package nl.daldevio.android.energy.settings.tariffs

data class Values(
    var value: String,
    var displayValue: String,
    var isSelected: Boolean
)
