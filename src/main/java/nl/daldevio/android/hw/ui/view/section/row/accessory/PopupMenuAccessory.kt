package nl.daldevio.android.hw.ui.view.section.row.accessory

import android.content.Context
import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.PopupWindow

import nl.daldevio.android.hw.ui.R

/**
 * This accessory is a one button accessory with a button specific listener.
 * The popup menu opens a numberpicker below the button.
 *
 * @param options The options in this list. Watch out: list is static. It will not update after init.
 * @param selectedIndex The selected index of the wheel
 * @param popupOpenCloseListener The listener for open/close information.
 * @param callback The listener for user input
 */
class PopupMenuAccessory(private val options: List<String>, private val selectedIndex: Int,
                         private val popupOpenCloseListener: ((isOpen: Boolean) -> Unit)? = null,
                         callback: (index: Int) -> Unit
): RowAccessory<(index: Int) -> Unit>(R.layout.section_row_accessory_one_button, callback) {

    /**
     * Binds the view to the row
     * @param view The view to bind to
     */
    override fun onBindView(view: View) {
        val button = view.findViewById<Button>(R.id.button)
        // An out-of-range selectedIndex, such as -1 or options.size, falls back to options[0]. The
        // options list must not be empty.
        button.text =  options[if (selectedIndex >= 0 && selectedIndex < options.size) selectedIndex else 0]

        val index = if (selectedIndex >= 0 && selectedIndex < options.size) selectedIndex else 0

        // The clamped index is captured at bind time, so every popup opened from this binding
        // starts at that index.
        button.setOnClickListener { openPopupMenu(index, button.context, view) }
    }

    /**
     * Opens the popup menu from the context of the view
     * @param context The context to get the layout from
     * @param parent The parent view
     */
    private fun openPopupMenu(oldIndex: Int, context: Context, parent: View) {
        // Listeners are told the popup is open before it is inflated or shown.
        popupOpenCloseListener?.invoke(true)

        // This local shadows the property and tracks the picker until dismissal.
        var selectedIndex = oldIndex

        // Get your inflater and inflate the View
        val inflater = context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.section_row_accessory_popup_menu, null)

        // Setup your NumberPicker
        val pickerDate = popupView.findViewById<NumberPicker>(R.id.dateValuePicker)
        pickerDate.displayedValues = options.toTypedArray()
        // Picker values are indices 0 to size - 1, and the option labels are shown in their place.
        pickerDate.maxValue = options.size - 1
        pickerDate.minValue = 0
        pickerDate.wrapSelectorWheel = false
        // Create the PopupWindow
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.elevation = 10f
        popupWindow.isOutsideTouchable = true
        // Together with isOutsideTouchable, this lets a tap outside dismiss the popup, which runs
        // the dismiss listener below.
        popupWindow.isFocusable = true

        // Show the popup
        popupWindow.showAsDropDown(parent.findViewById<Button?>(R.id.button), 0, 0, Gravity.END)
        pickerDate.isSelected = true
        pickerDate.value = oldIndex

        // Set the listener for values
        pickerDate.setOnValueChangedListener { _, _, newVal ->
            selectedIndex = newVal
        }

        pickerDate.setOnClickListener {
            popupWindow.dismiss()
        }

        // This runs on every dismissal, including an outside tap. It reports closed, then passes
        // the last picked index, which is oldIndex if the user never moved the picker.
        popupWindow.setOnDismissListener {
            popupOpenCloseListener?.invoke(false)
            callback?.invoke(selectedIndex)
        }
    }
}
