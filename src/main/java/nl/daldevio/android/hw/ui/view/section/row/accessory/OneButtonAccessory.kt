package nl.daldevio.android.hw.ui.view.section.row.accessory

import android.view.View
import android.widget.Button

import nl.daldevio.android.hw.ui.R

/**
 * Accessory that shows a button in the row with the given label
 *
 * @param buttonText The label that the button should display
 */
class OneButtonAccessory(private val buttonText: String, callback: OnButtonClickListener? = null
): RowAccessory<OneButtonAccessory.OnButtonClickListener>(R.layout.section_row_accessory_one_button, callback) {

    /**
     * Called when the view is bound to the list
     */
    override fun onBindView(view: View) {
        view.findViewById<Button>(R.id.button).let {
            it.text = buttonText
            // The callback is read at click time, so a callback assigned after binding still takes
            // effect.
            it.setOnClickListener {_ -> callback?.onButtonClick()}
        }
    }

    /**
     * Row clicks are ignored. Only the button itself reaches the callback.
     */
    override fun onRowClicked(view: View) { }

    /**
     * Callback to be registered when parsing the click of the view
     */
    interface OnButtonClickListener {
        fun onButtonClick()
    }
}
