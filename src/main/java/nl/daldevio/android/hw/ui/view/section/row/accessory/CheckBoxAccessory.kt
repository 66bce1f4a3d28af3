/*
 * Puts a checkbox on a row: binding sets its enabled and checked state from the constructor
 * values, and a row click toggles a mutable box, which reaches the callback through the listener
 * set at bind.
 */
package nl.daldevio.android.hw.ui.view.section.row.accessory

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import nl.daldevio.android.hw.ui.R

class CheckBoxAccessory (
        val isChecked: Boolean = false,
        val isMutable: Boolean = true,
        callback: CompoundButton.OnCheckedChangeListener? = null) : RowAccessory<CompoundButton.OnCheckedChangeListener?>(R.layout.section_row_accessory_checkbox, callback) {

    override fun onBindView(view: View) {
        val checkBox = view.findViewById<CheckBox>(R.id.checkBox)
        checkBox?.let {
            checkBox.isEnabled = isMutable
            checkBox.isChecked = isChecked
            if (isMutable) {
                checkBox.setOnCheckedChangeListener(callback)
            } else {
                // Immutable boxes stay disabled, show the checkmark drawable and get no listener,
                // so the callback never fires for them.
                checkBox.setButtonDrawable(R.drawable.checkmark)
            }
        }
    }

    override fun onRowClicked(view: View) {
        super.onRowClicked(view)
        if (isMutable) {
            view.findViewById<CheckBox>(R.id.checkBox).toggle()
        }
    }

}
