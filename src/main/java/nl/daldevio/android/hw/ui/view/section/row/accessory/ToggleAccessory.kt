package nl.daldevio.android.hw.ui.view.section.row.accessory

import android.view.View

import nl.daldevio.android.hw.ui.R
import nl.daldevio.android.hw.ui.view.toggle.GradientToggleView
import nl.daldevio.android.hw.ui.view.toggle.OnToggleListener

/**
 * Accessory that uses the toggle view as trailing view
 *
 * @param isChecked if the toggle view is currently on or not, defaults to false
 * @param isClickable whether the user can toggle it
 * @param callback on change listener when the user clicks it
 */
class ToggleAccessory(var isChecked: Boolean = false, callback: OnToggleListener? = null, var isClickable: Boolean = true)
    : RowAccessory<OnToggleListener>(R.layout.section_row_accessory_toggle, callback) {

    /**
     * Class specific constructor method for allowing an explicit [callback] without
     * the need for an object
     */
    constructor(
        isChecked: Boolean = false,
        isClickable: Boolean = true,
        callback: (isChecked: Boolean) -> Unit
    ) : this(isChecked, object: OnToggleListener{
        // This wraps the lambda, so callers can pass a plain function instead of an
        // OnToggleListener object.
        override fun onToggle(isChecked: Boolean) {
            callback.invoke(isChecked)
        }
    }, isClickable)

    /**
     * This is the last bound toggle. It stays null before binding or when the layout lacks it, and
     * a row click then does nothing.
     */
    var toggle: GradientToggleView? = null

    /**
     * Called when the view is bound to the row
     */
    override fun onBindView(view: View) {
        // isChecked only seeds the view here. Toggle events do not write back to it in this class.
        toggle = view.findViewById<GradientToggleView?>(R.id.toggle)?.also {
            // The listener is detached first, so restoring the state on bind does not report a
            // toggle. It is reattached afterwards.
            it.onToggleListener = null
            it.isChecked = isChecked
            it.onToggleListener = callback
            it.isEnabled = isClickable
            it.isClickable = isClickable
        }
    }

    /**
     * Listener for when the user clicks on the row directly, not the toggle at the end
     * toggles the state if [isClickable] is true(meaning the user has toggle permissions)
     */
    override fun onRowClicked(view: View) {
        super.onRowClicked(view)

        // A non-clickable toggle also ignores row clicks.
        if (isClickable) {
            toggle?.toggle()
        }
    }
}
