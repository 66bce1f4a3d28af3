/*
 * Callback that receives the button a user taps in a toggle row.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.toggle_button

interface ToggleButtonRowListener {
	fun selectedButton(type: ToggleButtonType)
}
