package nl.daldevio.android.hw.ui.view.weekday

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ToggleButton
import androidx.appcompat.content.res.AppCompatResources
import nl.daldevio.android.hw.ui.R
import nl.daldevio.android.shared.date.Weekday

/**
 * A row of seven day buttons, Monday first. Tapping a day selects or deselects it; the listener
 * gets the selected days in week order.
 */
class WeekdayPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val buttons: Map<Weekday, ToggleButton>
    private var listener: ((List<Weekday>) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        buttons = Weekday.all.associateWith { day ->
            ToggleButton(context).apply {
                val label = day.veryShortString()
                text = label
                textOn = label
                textOff = label
                background = StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_checked),
                        AppCompatResources.getDrawable(context, R.drawable.toggle_button_middle_selected))
                    addState(intArrayOf(),
                        AppCompatResources.getDrawable(context, R.drawable.toggle_button_middle_unselected))
                }
                setOnCheckedChangeListener { _, _ -> listener?.invoke(selection) }
                this@WeekdayPicker.addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
        }
    }

    /**
     * The selected days, in week order starting on Monday.
     */
    val selection: List<Weekday>
        get() = Weekday.all.filter { buttons[it]?.isChecked == true }

    /**
     * Selects exactly the given days, without calling the listener.
     */
    fun setSelection(days: List<Weekday>) {
        val current = listener
        listener = null
        buttons.forEach { (day, button) -> button.isChecked = day in days }
        listener = current
    }

    fun onSelectionChanged(listener: ((List<Weekday>) -> Unit)?) {
        this.listener = listener
    }
}
