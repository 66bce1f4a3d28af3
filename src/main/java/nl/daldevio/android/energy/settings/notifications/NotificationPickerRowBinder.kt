/*
 * Binds a row model to a layout with a title, a radio button and two NumberPickers, one for values
 * and one for times. bindViewHolder copies the model's lists, selections and listener into the
 * holder, and shows the pickers only for the selected row. The holder then reports row taps and
 * picker changes to the MeasurementTriggerSelection, tagging each with the bound trigger. Nothing
 * in the holder writes back into the model.
 */
package nl.daldevio.android.energy.settings.notifications

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.energysaver.fragments.MeasurementTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.MeasurementTriggerSelection
import nl.daldevio.android.energy.settings.energysaver.fragments.WhichPicker
import nl.daldevio.android.hw.ui.view.section.row.RowBinder
import nl.daldevio.android.hw.ui.view.section.row.RowModel

class NotificationPickerRowBinder : RowBinder<NotificationPickerRowBinder.ViewModel, NotificationPickerRowBinder.ViewHolder>() {

    override fun canBindData(item: Any?): Boolean {
        // Claims only items of this binder's own ViewModel type.
        return item is ViewModel
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, R.layout.measurement_task_picker))
    }

    override fun bindViewHolder(holder: ViewHolder?, item: ViewModel?) {
        super.bindViewHolder(holder, item)

        if (holder == null) return
        if (item == null) return

        holder.setTitle(holder.itemView.context.getString(item.measurementTrigger.title))
        // The click and value callbacks read triggerType when they fire, and do nothing while it
        // is null.
        holder.triggerType = item.measurementTrigger
        holder.setValueItems(item.wattItems, item.selectedWatt)
        holder.setTimeItems(item.timeItems, item.selectedTime)
        holder.setListener(item.listener)

        // The selection state drives both the radio check and the picker visibility. GONE removes
        // the pickers from the layout of unselected rows.
        if (item.isSelected) holder.show()
        else holder.hide()
    }

    class ViewHolder(itemView: View) : RowHolder<ViewModel>(itemView) {
        val pickerOne: NumberPicker = itemView.findViewById(R.id.valuePicker)
        val pickerTwo: NumberPicker = itemView.findViewById(R.id.unitPicker)
        val radioButton: RadioButton = itemView.findViewById(R.id.radio)
        var triggerType: MeasurementTrigger? = null

        fun setTitle(text: String?) {
            itemView.findViewById<AppCompatTextView>(R.id.title).text = text
        }


        fun show() {
            radioButton.isChecked = true
            pickerOne.visibility = View.VISIBLE
            pickerTwo.visibility = View.VISIBLE
        }

        fun hide() {
            radioButton.isChecked = false
            pickerOne.visibility = View.GONE
            pickerTwo.visibility = View.GONE
        }

        /**
         * The strings map to indices 0 through lastIndex. A null or unmatched selection starts at
         * the middle, so 5 items give index 2.
         */
        fun setValueItems(items: List<String>, selectedValue: String? = null) {
            pickerOne.displayedValues = items.toTypedArray()
            pickerOne.minValue = 0
            pickerOne.maxValue = items.lastIndex

            val current = items.indexOfFirst { it == selectedValue }
            if (current == -1) pickerOne.value = items.size / 2
            else pickerOne.value = current

            // The wheel stops at both ends, and blocking descendant focus keeps the inner text
            // field from taking focus, so values are picked by scrolling.
            pickerOne.wrapSelectorWheel = false
            pickerOne.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }

        fun setTimeItems(items: List<String>, selectedValue: String? = null) {
            pickerTwo.displayedValues = items.toTypedArray()
            pickerTwo.minValue = 0
            pickerTwo.maxValue = items.lastIndex

            val current = items.indexOfFirst { it == selectedValue }
            if (current == -1) pickerTwo.value = items.size / 2
            else pickerTwo.value = current

            pickerTwo.wrapSelectorWheel = false
            pickerTwo.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }

        fun setListener(listener: MeasurementTriggerSelection?) {
            // Tapping an unchecked row reports its trigger and then checks the radio. Taps on an
            // already checked row are ignored.
            itemView.setOnClickListener {
                if (!radioButton.isChecked) {
                    triggerType?.let {
                        listener?.let { l ->
                            l.selectedTrigger(it)
                        }
                    }
                    radioButton.isChecked = true
                }
            }

            // By the time this runs, the click has already checked the button. It therefore
            // reports the trigger even when the row was already selected, unlike the row tap.
            radioButton.setOnClickListener {
                if (radioButton.isChecked) {
                    triggerType?.let {
                        listener?.let { l ->
                            l.selectedTrigger(it)
                        }
                    }
                }
            }

            // Reports the new index rather than the displayed string, together with PICKER_ONE and
            // the bound trigger. The index points into the list given to setValueItems.
            pickerOne.setOnValueChangedListener { _, _, newVal ->
                triggerType?.let {
                    listener?.let { l -> l.selectedValue(newVal, WhichPicker.PICKER_ONE, it) }
                }
            }

            pickerTwo.setOnValueChangedListener { _, _, newVal ->
                triggerType?.let {
                    listener?.let { l -> l.selectedValue(newVal, WhichPicker.PICKER_TWO, it) }
                }
            }
        }
    }

    /**
     * Holds one row's lists, current selections, selected flag and listener. The binder reads
     * these values but never updates them.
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
