/*
 * Binds ToggleButtonRow models to a two-button row view for a multi-view adapter. createViewHolder
 * inflates the layout, and bindViewHolder pushes the model's icon, title, preselected button and
 * listener into the holder. The holder looks up each child view by id on every call, and the safe
 * calls skip any view the layout lacks. A click restyles the buttons inside the holder before it
 * notifies the listener. The model's selectedButton is read only at bind time.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.time_picker.toggle_button

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder

import nl.daldevio.android.energy.R

class ToggleButtonRowBinder : ItemBinder<ToggleButtonRow, ToggleButtonRowBinder.ToggleButtonRowHolder>() {
	override fun canBindData(item: Any?): Boolean = item is ToggleButtonRow

	override fun createViewHolder(parent: ViewGroup): ToggleButtonRowHolder {
		val view = inflate(parent, R.layout.section_row_button_toggle_group)
		return ToggleButtonRowHolder(view)
	}

	override fun bindViewHolder(holder: ToggleButtonRowHolder?, item: ToggleButtonRow?) {
		// A null item leaves the holder untouched. A null holder turns every later step into a
		// no-op.
		item ?: return

		item.drawableRes?.let {
			holder?.setIcon(it)
		}

		item.title?.let {
			holder?.setTitle(it)
		}

		holder?.selectItem(item.selectedButton)
		holder?.setCallback(item.toggleListener)
	}

	class ToggleButtonRowHolder(itemView: View) : ItemViewHolder<ToggleButtonRow>(itemView) {

		fun setIcon(@DrawableRes newValue: Int) {
			itemView.findViewById<AppCompatImageView>(R.id.icon)?.setImageResource(newValue)
		}

		fun setTitle(newValue: String) {
			itemView.findViewById<TextView>(R.id.title)?.text = newValue
		}

		/**
		 * Exactly one side looks selected. On pairs the left-selected background with the
		 * right-unselected one, and Off uses the reverse pair.
		 */
		fun selectItem(button: ToggleButtonType) {
			when (button) {
				ToggleButtonType.On -> {
					itemView.findViewById<Button>(R.id.button_on)?.setBackgroundResource(R.drawable.toggle_button_left_selected)
					itemView.findViewById<Button>(R.id.button_off)?.setBackgroundResource(R.drawable.toggle_button_right_unselected)
				}
				ToggleButtonType.Off -> {
					itemView.findViewById<Button>(R.id.button_on)?.setBackgroundResource(R.drawable.toggle_button_left_unselected)
					itemView.findViewById<Button>(R.id.button_off)?.setBackgroundResource(R.drawable.toggle_button_right_selected)
				}
			}
		}

		/**
		 * setOnClickListener replaces any earlier listener, so a recycled holder reports only to
		 * the listener of the item bound last.
		 */
		fun setCallback(listener: ToggleButtonRowListener) {
			itemView.findViewById<Button>(R.id.button_on)?.setOnClickListener {
				selectItem(ToggleButtonType.On)
				listener.selectedButton(ToggleButtonType.On)
			}
			itemView.findViewById<Button>(R.id.button_off)?.setOnClickListener {
				selectItem(ToggleButtonType.Off)
				listener.selectedButton(ToggleButtonType.Off)
			}
		}
	}
}
