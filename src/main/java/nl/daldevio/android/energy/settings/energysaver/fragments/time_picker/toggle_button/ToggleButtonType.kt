/*
 * The two choices of a toggle row; On is the row's default selection.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.toggle_button

enum class ToggleButtonType {
	On,
	Off
}
