/*
 * Renders one selectable measurement-trigger row made of a title, a radio button and two number
 * pickers filled from string lists. bindViewHolder copies the row's ViewModel into the holder and
 * replaces all of the holder's listeners on every bind, so a recycled view reports to the current
 * item's listener and trigger. Picker values sent to MeasurementTriggerSelection are indexes into
 * wattItems or timeItems, not the strings themselves. Whether the pickers are shown depends only
 * on isSelected at bind time.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.RadioButton

import androidx.appcompat.widget.AppCompatTextView

import nl.daldevio.android.energy.R
import nl.daldevio.android.hw.ui.view.section.row.RowBinder
import nl.daldevio.android.hw.ui.view.section.row.RowModel

class MeasurementPickerRowBinder : RowBinder<MeasurementPickerRowBinder.ViewModel, MeasurementPickerRowBinder.ViewHolder>() {

    override fun canBindData(item: Any?): Boolean =
        item is ViewModel

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = inflate(parent, R.layout.measurement_task_picker)
        return ViewHolder(view)
    }

    /**
     * Returns early when either argument is null, so nothing in a row changes for a null holder or
     * item.
     */
    override fun bindViewHolder(holder: ViewHolder?, item: ViewModel?) {
        super.bindViewHolder(holder, item)
        if (holder == null) return
        if (item == null) return

        holder.setTitle(holder.itemView.context.getString(item.measurementTrigger.title))
        holder.triggerType = item.measurementTrigger
        holder.setValueItems(item.wattItems, item.selectedWatt)
        holder.setTimeItems(item.timeItems, item.selectedTime)
        holder.setListener(item.listener)

        if (item.isSelected) {
            holder.show()
        } else {
            holder.hide()
        }
    }

    class ViewHolder(itemView: View) : RowBinder.RowHolder<ViewModel>(itemView) {

        /**
         * Stays null until a bind sets it, and while it is null every click and value callback
         * does nothing.
         */
        var triggerType: MeasurementTrigger? = null

        val pickerOne: NumberPicker = itemView.findViewById(R.id.valuePicker)
        val pickerTwo: NumberPicker = itemView.findViewById(R.id.unitPicker)
        val radioButton: RadioButton = itemView.findViewById(R.id.radio)

        fun setTitle(text: String?) {
            itemView.findViewById<AppCompatTextView>(R.id.title).text = text
        }

        fun show() {
            radioButton.isChecked = true
            pickerOne.visibility = View.VISIBLE
            pickerTwo.visibility = View.VISIBLE
        }

        /**
         * GONE, unlike INVISIBLE, also frees the pickers' space, so an unselected row collapses to
         * its title and radio button.
         */
        fun hide() {
            radioButton.isChecked = false
            pickerOne.visibility = View.GONE
            pickerTwo.visibility = View.GONE
        }

        fun setValueItems(items: List<String>, selectedValue: String? = null) {
            pickerOne.displayedValues = items.toTypedArray()
            pickerOne.minValue = 0
            pickerOne.maxValue = items.lastIndex

            // Fall back to the middle entry when the selected value is not in the list
            var selected = items.indexOfFirst { it == selectedValue }
            // For example, five items with no match select index 2, and four items also select
            // index 2, the upper of the two middle entries.
            if (selected == -1) selected = (items.size / 2)

            // The picker range runs from 0 to lastIndex, so the value is an index into items and
            // maps straight to the displayed string.
            pickerOne.value = selected
            // Scrolling stops at the first and last entries instead of looping round.
            pickerOne.wrapSelectorWheel = false
            // Keeps the picker's inner text field from taking focus, so values are chosen by
            // scrolling and not by typing.
            pickerOne.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }

        fun setTimeItems(items: List<String>, selectedValue: String? = null) {
            pickerTwo.displayedValues = items.toTypedArray()
            pickerTwo.minValue = 0
            pickerTwo.maxValue = items.lastIndex

            var selected = items.indexOfFirst { it == selectedValue }
            if (selected == -1) selected = (items.size / 2)

            pickerTwo.value = selected
            pickerTwo.wrapSelectorWheel = false
            pickerTwo.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }

        fun setListener(listener: MeasurementTriggerSelection?) {
            // Notifies only when the row is not already selected, so tapping a selected row again
            // sends no repeated selectedTrigger.
            itemView.setOnClickListener {
                if (radioButton.isChecked.not()) {
                    triggerType?.let { listener?.selectedTrigger(it) }
                    radioButton.isChecked = true
                }
            }
            radioButton.setOnClickListener {
                // A RadioButton's own click has already checked it when this runs, so the check
                // sees the new state.
                if (radioButton.isChecked) {
                    triggerType?.let { listener?.selectedTrigger(it) }
                }
            }

            pickerOne.setOnValueChangedListener { _, _, newVal ->
                triggerType?.let { listener?.selectedValue(newVal, WhichPicker.PICKER_ONE, it) }
            }
            pickerTwo.setOnValueChangedListener { _, _, newVal ->
                triggerType?.let { listener?.selectedValue(newVal, WhichPicker.PICKER_TWO, it) }
            }
        }
    }

    /**
     * Read again in full on each bind, and selectedWatt and selectedTime are matched to their
     * lists by string equality.
     */
    class ViewModel(
        val wattItems: List<String>,
        var selectedWatt: String? = null,
        val timeItems: List<String>,
        var selectedTime: String? = null,
        var isSelected: Boolean = false,
        val measurementTrigger: MeasurementTrigger,
        val listener: MeasurementTriggerSelection? = null
    ) : RowModel()
}
