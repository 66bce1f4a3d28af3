/*
 * Row model for a labelled on/off toggle pair; it carries the preselected button, On unless given,
 * and the listener the binder attaches to both buttons.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.toggle_button

import androidx.annotation.DrawableRes

import nl.daldevio.android.hw.ui.view.section.row.RowModel

class ToggleButtonRow(
	title: String,
	@DrawableRes
	icon: Int,
	val selectedButton: ToggleButtonType = ToggleButtonType.On,
	val toggleListener: ToggleButtonRowListener,
): RowModel(drawableRes = icon, title = title)
