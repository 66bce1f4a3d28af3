/*
 * Shows a bottom sheet with one button per item passed to addButtons, and publishes the tapped
 * item's tag on selectedOption. addButtons must run before the view is created, because
 * onViewCreated builds the buttons once from the stored list. onCreateView looks up the containers
 * that onViewCreated then fills. Tapping an option does not dismiss the sheet; the cancel button
 * calls dismiss.
 */
package nl.daldevio.android.energy.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import nl.daldevio.android.energy.R

class HWActionSheet<T : Any> : BottomSheetDialogFragment() {

    private var buttonLayout: LinearLayout? = null
    private var cancelButton: Button? = null

    private var buttonItems: List<HWActionSheetButton<T>> = emptyList()

    /**
     * Written with value on the main thread, so an observer is notified on each tap, including a
     * second tap on the same tag.
     */
    private val mutableSelectedItem = MutableLiveData<T>()
    val selectedOption: LiveData<T>
        get() = mutableSelectedItem

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_action_sheet, container, false)
        buttonLayout = v.findViewById(R.id.buttonLayout)
        cancelButton = v.findViewById(R.id.cancelButton)
        // Clip the buttonLayout, this enables the ripple to animate within a RoundedCorner shape
        buttonLayout?.clipToOutline = true
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        for (button in buttonItems) {
            // Inflated without a parent, so addView gives the button the LinearLayout's default
            // layout params.
            val b = layoutInflater.inflate(R.layout.action_sheet_button, null) as Button
            b.text = getString(button.titleRes)
            b.setOnClickListener {
                mutableSelectedItem.value = button.tag
            }
            b.setBackgroundResource(R.drawable.action_sheet_button_selector)
            buttonLayout?.addView(b)
        }

        cancelButton?.setOnClickListener {
            dismiss()
        }
    }

    fun addButtons(items: List<HWActionSheetButton<T>>) {
        buttonItems = items
    }
}
