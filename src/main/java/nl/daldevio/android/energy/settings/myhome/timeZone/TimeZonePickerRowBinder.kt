/*
 * Binds a row that holds a title and two NumberPickers, one for the region and one for the cities
 * of that region. bindViewHolder pushes the row model's region list, selections, title and
 * listener into the holder. When the region picker moves, the city picker is refilled, and the
 * listener gets the new region followed by the middle city index. Moves of the city picker pass
 * the picked index straight on.
 */
package nl.daldevio.android.energy.settings.myhome.timeZone

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import nl.daldevio.android.energy.R
import nl.daldevio.android.hw.ui.view.section.row.RowBinder
import nl.daldevio.android.hw.ui.view.section.row.RowModel

class TimeZonePickerRowBinder : RowBinder<TimeZonePickerRowBinder.ViewModel, TimeZonePickerRowBinder.ViewHolder>() {
    private var holder: TimeZonePickerRowBinder.ViewHolder? = null

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val rowView = inflate(parent, R.layout.time_zone_activity)
        return ViewHolder(rowView)
    }

    override fun bindViewHolder(rowHolder: ViewHolder?, rowItem: ViewModel?) {
        super.bindViewHolder(rowHolder, rowItem)
        if (rowHolder == null) { return }

        val timeZonePickerHolder = rowHolder
        // Keeps a reference to the last holder bound, even when the row model turns out to be
        // null.
        this.holder = timeZonePickerHolder
        val item = rowItem
        if (item == null) { return }

        timeZonePickerHolder.setLand(item.lands, item.land)
        timeZonePickerHolder.setCities(item.land, item.city)
        timeZonePickerHolder.setTitle(item.title)
        timeZonePickerHolder.setListener(item.listener)
    }

    override fun canBindData(item: Any?): Boolean = item is ViewModel

    class ViewHolder(itemView: View) : RowBinder.RowHolder<ViewModel>(itemView) {
        private val pickerOne: NumberPicker = itemView.findViewById(R.id.valuePicker)
        private val pickerTwo: NumberPicker = itemView.findViewById(R.id.unitPicker)
        val title: TextView = itemView.findViewById(R.id.title)

        fun setTitle(value: String? = null) { title.text = value }

        fun setLand(items: List<TimeZoneRegion>, selectedValue: TimeZoneRegion) {
            val displayValues = items.map { it.name }.toTypedArray()
            pickerOne.displayedValues = displayValues

            pickerOne.minValue = 0
            pickerOne.maxValue = displayValues.size - 1

            val selectedValueIndex = items.indexOf(selectedValue)
            if (selectedValueIndex == -1) {
                // An unknown selection falls back to the middle entry, e.g. index 2 of 5 regions.
                pickerOne.value = items.size/2
            } else {
                pickerOne.value = selectedValueIndex
            }

            // With wrapping off, the wheel stops at the first and last entries instead of cycling.
            // Blocking descendant focus keeps the keyboard from opening for the picker's text
            // field.
            pickerOne.wrapSelectorWheel = false
            pickerOne.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }

        fun setCities(items: TimeZoneRegion, selectedValue: String? = null) {
            // Clearing the labels first lets the range change without the old array being read
            // against the new bounds. The new labels are set only once the range fits them.
            pickerTwo.displayedValues = null
            pickerTwo.minValue = 0
            pickerTwo.maxValue = items.locations().size - 1

            pickerTwo.displayedValues = items.locations().toTypedArray()

            // A null or unknown city falls back to the middle index, which matches the size/2
            // index the region listener reports.
            val selectedValueIndex = items.locations().indexOfFirst { it == selectedValue }
            if (selectedValueIndex == -1) {
                pickerTwo.value = items.locations().size/2
            } else {
                pickerTwo.value = selectedValueIndex
            }

            pickerTwo.wrapSelectorWheel = false
            pickerTwo.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }

        fun setListener(listener: TimeZonePickerRowBinder.DataChangeListener) {
            pickerOne.setOnValueChangedListener { picker, oldVal, newVal ->
                val tempLand = item.lands[newVal]

                setCities(tempLand)

                listener.listenLand(tempLand)
                // setCities was called with no selection, so the picker shows the middle city.
                // Reporting size/2 keeps the view model on that same city, e.g. index 3 for 7
                // locations.
                listener.listenCity(tempLand.locations().size/2)
            }

            pickerTwo.setOnValueChangedListener { picker, oldVal, newVal ->
                listener.listenCity(newVal)
            }
        }
    }

    /**
     * Carries the region list, the selected region and city, and the listener back to the
     * activity.
     */
    class ViewModel(
            val land: TimeZoneRegion,
            val city: String? = null,
            val lands: List<TimeZoneRegion>,
            title: String? = null,
            val listener: DataChangeListener
    ) : RowModel() {
        override var title: String? = null
            set(value) {
                field = value
            }

        init {
            this.title = title
        }
    }

    /**
     * listenCity receives an index into the selected region's locations, not a city name.
     */
    interface DataChangeListener {
        fun listenLand(newLand: TimeZoneRegion)
        fun listenCity(newCity: Int)
    }
}
