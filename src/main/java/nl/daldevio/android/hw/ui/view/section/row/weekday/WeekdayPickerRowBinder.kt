/*
 * Inflates the weekday section layout and, on each bind, pushes the row's selection into the
 * WeekdayPicker view first and then hands it the row's callback, which may be null.
 */
package nl.daldevio.android.hw.ui.view.section.row.weekday

import android.view.View
import android.view.ViewGroup

import mva3.adapter.ItemBinder
import mva3.adapter.ItemViewHolder

import nl.daldevio.android.hw.ui.R
import nl.daldevio.android.hw.ui.view.weekday.WeekdayPicker

class WeekdayPickerRowBinder : ItemBinder<WeekdayPickerRow, WeekdayPickerRowBinder.WeekdayPickerHolder>() {

    override fun canBindData(item: Any?) = item is WeekdayPickerRow

    override fun createViewHolder(parent: ViewGroup): WeekdayPickerHolder {
        return WeekdayPickerHolder(inflate(parent, R.layout.section_weekday))
    }

    override fun bindViewHolder(holder: WeekdayPickerHolder, model: WeekdayPickerRow) {
        (holder.itemView as? WeekdayPicker)?.apply {
            setSelection(model.weekdays)
            onSelectionChanged(model.afterSelectionChanged)
        }
    }

    class WeekdayPickerHolder(itemView: View) : ItemViewHolder<WeekdayPickerRow>(itemView)

}
