/*
 * Shows a row with two NumberPickers, one for values and one for units, each filled from a list of
 * strings. createViewHolder inflates the row layout, and bindViewHolder passes the ViewModel's
 * lists, preselected value and listener to the holder. Both setters follow the same steps: they
 * set the labels and the index range, pick the start index, turn off wrapping and focus, and then
 * launch simulateTouch in a coroutine. Only the value picker reports changes.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.util.numberpicker.simulateTouch
import nl.daldevio.android.hw.ui.view.section.row.RowBinder
import nl.daldevio.android.hw.ui.view.section.row.RowModel

class WattPickerRowBinder : RowBinder<WattPickerRowBinder.ViewModel, WattPickerRowBinder.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, R.layout.row_picker))
    }

    /**
     * Returns true only for this binder's own ViewModel type.
     */
    override fun canBindData(item: Any): Boolean {
        return item is ViewModel
    }

    override fun bindViewHolder(holder: ViewHolder?, item: ViewModel?) {
        super.bindViewHolder(holder, item)

        // If the holder or the item is null, binding stops after the super call and the pickers
        // are left as they were.
        val viewHolder = holder ?: return
        val viewModel = item ?: return

        viewHolder.setValueItems(viewModel.valueItems, viewModel.selectedValue)
        // No selected unit is passed, so the unit picker always starts on the middle entry.
        viewHolder.setUnitItems(viewModel.unitItems)
        viewHolder.setListener(viewModel.listener)
    }

    class ViewHolder(itemView: View) : RowHolder<ViewModel>(itemView) {
        var valuePicker: NumberPicker = itemView.findViewById(R.id.valuePicker)
        var unitPicker: NumberPicker = itemView.findViewById(R.id.unitPicker)
        /**
         * Uses list positions as picker values, so the range runs from 0 to lastIndex. If
         * selectedValue is null or does not match any entry exactly, the middle index is used:
         * with four items and "250" missing from ["100","200","300","400"], index -1 gives 4 / 2 =
         * 2, which is "300".
         */
        fun setValueItems(items: List<String>, selectedValue: String? = null) {
            valuePicker.displayedValues = items.toTypedArray()
            valuePicker.minValue = 0
            valuePicker.maxValue = items.lastIndex
            val index = items.indexOfFirst { it == selectedValue }
            if (index == -1) valuePicker.value = items.size / 2 else valuePicker.value = index

            // Stops the wheel from jumping between the last and first entries. Blocking descendant
            // focus keeps the picker's inner text field from taking focus, so the values cannot be
            // typed in.
            valuePicker.wrapSelectorWheel = false
            valuePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            CoroutineScope(Dispatchers.IO).launch {
                valuePicker.simulateTouch()
            }
        }
        fun setUnitItems(items: List<String>, selectedValue: String? = null) {
            unitPicker.displayedValues = items.toTypedArray()
            unitPicker.minValue = 0
            unitPicker.maxValue = items.lastIndex
            val index = items.indexOfFirst { it == selectedValue }
            if (index == -1) unitPicker.value = items.size / 2 else unitPicker.value = index

            unitPicker.wrapSelectorWheel = false
            unitPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            CoroutineScope(Dispatchers.IO).launch {
                unitPicker.simulateTouch()
            }
        }

        /**
         * Only the value picker gets this listener, so changes to the unit picker are not reported
         * through it.
         */
        fun setListener(listener: NumberPicker.OnValueChangeListener) {
            valuePicker.setOnValueChangedListener(listener)
        }
    }

    /**
     * selectedValue is compared by string equality against valueItems, not unitItems.
     */
    class ViewModel(
            val valueItems: List<String>,
            val unitItems: List<String>,
            val selectedValue: String? = null,
            val listener: NumberPicker.OnValueChangeListener
    ) : RowModel()
}
