/*
 * Shows a radio button whose checked state is fixed when the accessory is built. Tapping the row
 * only runs the callback, so showing a new selection takes a new accessory.
 */
package nl.daldevio.android.energy.ui

import android.view.View
import android.widget.RadioButton
import nl.daldevio.android.energy.R
import nl.daldevio.android.hw.ui.view.section.row.accessory.RowAccessory

class StatelessRadioButtonAccessory constructor(private val isChecked: Boolean = false, callback: (() -> Unit)): RowAccessory<(() -> Unit)>(R.layout.section_row_accessory_radio_button, callback) {
    override fun onBindView(view: View) {
        view.findViewById<RadioButton>(R.id.radio).setButtonDrawable(R.drawable.ic_radio_button)
        view.findViewById<RadioButton>(R.id.radio).isChecked = isChecked
    }

    override fun onRowClicked(view: View) {
        callback?.invoke()
    }
}
