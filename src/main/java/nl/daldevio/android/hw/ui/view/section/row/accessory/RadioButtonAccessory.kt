package nl.daldevio.android.hw.ui.view.section.row.accessory

import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton

import nl.daldevio.android.hw.ui.R

/**
 * Accessory that creates a list like effect with the ability to select one item
 *
 * @param selected if the radio button is selected, default false
 * @param callback on change listener when the user clicks it
 */
class RadioButtonAccessory(
    var selected: Boolean = false,
    var canBeCheckedByUser: Boolean = false,
    callback: CompoundButton.OnCheckedChangeListener? = null
): RowAccessory<CompoundButton.OnCheckedChangeListener>(R.layout.section_row_accessory_radio_button, callback), View.OnClickListener {
    private val TAG = RadioButtonAccessory::class.simpleName

    /**
     * Called when the user clicks the radio button, toggles the state from off to on or on to off.
     */
    override fun onClick(v: View?) {
        if (v is RadioButton) {
            // An unchecked button always gets toggled. A checked one is toggled only when
            // canBeCheckedByUser is true. A direct tap has already checked an unchecked button
            // itself, which shows as a state that differs from selected.
            if (v.isChecked == selected && (v.isChecked && canBeCheckedByUser || !v.isChecked)) {
                v.isChecked = !v.isChecked
            }
            // Storing the state means a later rebind restores what the user chose.
            selected = v.isChecked
        }
    }

    /**
     * Called when the view is bound to the row
     */
    override fun onBindView(view: View) {
        view.findViewById<RadioButton>(R.id.radio).setButtonDrawable(R.drawable.ic_radio_button)
        // The listener is detached first, so restoring the state on bind does not report a change
        // to the callback. It is reattached afterwards.
        view.findViewById<RadioButton>(R.id.radio).setOnCheckedChangeListener(null)
        view.findViewById<RadioButton>(R.id.radio).isChecked = selected
        view.findViewById<RadioButton>(R.id.radio).setOnCheckedChangeListener(callback)
        view.findViewById<RadioButton>(R.id.radio).setOnClickListener(this)
    }

    /**
     * Called when the user clicks on the row, toggles the state.
     * If the state is currently checked, toggle if [canBeCheckedByUser], else only toggle if unchecked
     */
    override fun onRowClicked(view: View) {
        // A row click goes through the same rules as a tap on the radio button.
        val radio = view.findViewById<RadioButton>(R.id.radio)
        selected = radio.isChecked
        onClick(radio)
    }
}
