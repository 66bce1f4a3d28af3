/*
 * ArrayAdapter for SpinnerItem rows. Views are inflated by hand, so the resource passed to the
 * superclass is 0. The closed spinner shows only the text. Dropdown rows highlight the spinner's
 * current selection, grey out unavailable items, and show the Energy Plus badge only for available
 * items that need it.
 */
package nl.daldevio.android.energy.home

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import nl.daldevio.android.energy.R

class SpinnerAdapter(context: Context, private val spinner: Spinner, list: List<SpinnerItem>) : ArrayAdapter<SpinnerItem>(context, 0, list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView when the list recycles a row, and inflates a new one otherwise.
        val view = convertView ?: LayoutInflater.from(context).inflate(
            R.layout.spinner_closed,
            parent,
            false
        )
        view.findViewById<TextView>(R.id.itemText).apply {
            text = getItem(position)?.text
        }

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
        // A recycled row may still carry the old highlight, so non-selected rows clear their
        // background explicitly.
        if (position == spinner.selectedItemPosition) {
            view.setBackgroundResource(R.drawable.grey_background_offset)
        } else {
            view.background = null
        }

        view.findViewById<TextView>(R.id.itemText).apply {
            // If there is no item at this position, the view is returned unchanged.
            val item = getItem(position) ?: return view
            text = item.text
            // The original text colors are saved in the tag the first time, before any greying
            // happens. A recycled row that was greyed can then get its layout colors back.
            if (tag == null) tag = textColors

            if (item.available.not()) {
                view.isEnabled = false
                setTextColor(ContextCompat.getColor(view.context, R.color.grey))
            } else {
                view.isEnabled = true
                setTextColor(tag as ColorStateList)
            }
        }

        view.findViewById<ImageView>(R.id.energyPlus)?.apply {
            val item = getItem(position) ?: return view
            // For example, available=false with requiresEnergyPlus=true gives GONE, because
            // unavailable items never show the badge.
            visibility = if (item.available && item.requiresEnergyPlus) View.VISIBLE else View.GONE
        }

        return view
    }
}
