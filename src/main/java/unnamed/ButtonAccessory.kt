/*
 * A two-button toggle accessory for a section row: the base class is given the button layout and
 * the optional listener, and onBindView labels both buttons, paints the preselected side and wires
 * their clicks. Each click swaps the selected and unselected backgrounds of the pair, then reports
 * the clicked ButtonType to the listener.
 */
package unnamed

import android.view.View
import android.widget.Button
import nl.daldevio.android.hw.ui.R
import nl.daldevio.android.hw.ui.view.section.row.accessory.RowAccessory

class ButtonAccessory(
    private val leftButtonText: String,
    private val righButtonText: String,
    private val selectedButton: ButtonType,
    callback: OnButtonClickListener? = null
) :
    RowAccessory<ButtonAccessory.OnButtonClickListener>(R.layout.section_row_accessory_button, callback) {

    /**
     * Taps on the row itself are ignored; only the two buttons react.
     */
    override fun onRowClicked(view: View) {}

    override fun onBindView(view: View) {
        // Both buttons are hidden unless each one has a label
        if (leftButtonText.isNullOrEmpty() || righButtonText.isNullOrEmpty()) {
            // GONE also frees their layout space, and the early return leaves both buttons without
            // text or click handlers.
            view.findViewById<View>(R.id.button_left).visibility = View.GONE
            view.findViewById<View>(R.id.button_right).visibility = View.GONE
            return
        }

        val buttonLeft = view.findViewById<Button>(R.id.button_left)
        // ButtonType has only Left and Right, so exactly one of the two preselection blocks runs.
        if (selectedButton == ButtonType.Left) {
            view.findViewById<Button>(R.id.button_left)
                    ?.setBackgroundResource(R.drawable.toggle_button_left_selected)
            view.findViewById<Button>(R.id.button_right)
                    ?.setBackgroundResource(R.drawable.toggle_button_right_unselected)
        }

        with (buttonLeft) {
            text = leftButtonText
            // This fires on every tap, even on the already selected button, which repeats the
            // background swap and the callback.
            setOnClickListener {
                this.setBackgroundResource(R.drawable.toggle_button_left_selected)
                view.findViewById<Button>(R.id.button_right)
                    ?.setBackgroundResource(R.drawable.toggle_button_right_unselected)
                callback?.onButtonClick(ButtonType.Left)
            }
        }

        val buttonRight = view.findViewById<Button>(R.id.button_right)
        if (selectedButton == ButtonType.Right) {
            view.findViewById<Button>(R.id.button_left)
                    ?.setBackgroundResource(R.drawable.toggle_button_left_unselected)
            view.findViewById<Button>(R.id.button_right)
                    ?.setBackgroundResource(R.drawable.toggle_button_right_selected)
        }

        with (buttonRight) {
            text = righButtonText
            setOnClickListener {
                callback?.onButtonClick(ButtonType.Right)
                this.setBackgroundResource(R.drawable.toggle_button_right_selected)
                view.findViewById<Button>(R.id.button_left)
                    ?.setBackgroundResource(R.drawable.toggle_button_left_unselected)
            }
        }
    }

    /**
     * Tells the listener which side, Left or Right, was tapped.
     */
    interface OnButtonClickListener {
        fun onButtonClick(type: ButtonType)
    }
}
