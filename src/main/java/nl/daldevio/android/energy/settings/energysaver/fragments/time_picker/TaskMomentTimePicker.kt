/*
 * A selectable row for a clock time, with an hour wheel (0–23) and a minute wheel (00–59) that are
 * visible only while the row is checked. highlight parses "H:M" text and moves each wheel to the
 * entry with the same number. selectedValue builds zero-padded "HH:MM" text from the wheel
 * indices, and only while checked. disableMinuteSlider cuts the minutes down to a single "00"
 * entry. Title and icon come from the Time mode at construction.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.time_picker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import android.widget.RadioButton

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import nl.daldevio.android.energy.R
import nl.daldevio.android.shared.util.toVisibleOrGone

class TaskMomentTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr),
    TaskMomentPicker<String> {
    override fun mode() = mode

    private var mode: TaskMomentTriggerPickerMode = TaskMomentTriggerPickerMode.Time

    var listener: TaskMomentPickerListener? = null
    private lateinit var radioButton: RadioButton
    private lateinit var hourPicker: NumberPicker
    private lateinit var minutePicker: NumberPicker
    private lateinit var icon: AppCompatImageView
    private lateinit var title: AppCompatTextView

    private fun setTitle(@StringRes id: Int) { title.setText(id) }
    private fun setIcon(@DrawableRes id: Int) { icon.setImageResource(id) }

    /**
     * The wheel starts at index lastIndex / 2. For the 24 hours that is index 11, and for the 60
     * minutes it is index 29.
     */
    private fun setPickerItems(picker: NumberPicker?, items: Array<String>) {
        picker?.minValue = 0
        picker?.maxValue = items.lastIndex
        picker?.displayedValues = items
        picker?.value = (items.lastIndex / 2)
        picker?.wrapSelectorWheel = false
        picker?.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
    }

    /**
     * After this the minute wheel's only index is 0, so selectedValue always ends in ":00".
     */
    fun disableMinuteSlider() {
        val minutes = (0..0).map { String.format("%02d", it) }.toTypedArray()
        setPickerItems(minutePicker, minutes)
    }

    override fun isActive() = radioButton.isChecked
    override fun toggleActive(checked: Boolean) {
        radioButton.setChecked(checked)
        hourPicker.visibility = checked.toVisibleOrGone
        minutePicker.visibility = checked.toVisibleOrGone
    }

    /**
     * The text must contain a colon and numeric parts. Otherwise the destructuring or toInt
     * throws. Entries are matched by numeric value, so "7:30" and "07:30" both pick hour index 7
     * and minute index 30.
     */
    override fun highlight(value: String) {
        val (hour, minute) = value.split(":")

        // An hour that is not found gives the index -1, and that -1 is still assigned to the
        // wheel.
        hourPicker.displayedValues?.indexOfFirst { it.toInt() == hour.toInt() }?.let {
            hourPicker.value = if (it != -1) { it } else { -1 }
        }

        // After disableMinuteSlider, any minute other than 0 is not found here.
        minutePicker.displayedValues?.indexOfFirst { it.toInt() == minute.toInt() }?.let {
            minutePicker.value = if (it != -1) { it } else { -1 }
        }
    }

    /**
     * This uses the wheel indices, not the labels. That works because each index equals its number
     * in both wheels. For example, hour 7 and minute 5 give "07:05". An unchecked row gives null.
     */
    override fun selectedValue(): String? {
        if (radioButton.isChecked) {
            val hour = hourPicker.value
            val hourString = (if (hour < 10) "0" else "") + hour

            val minute = minutePicker.value
            val minuteString = (if (minute < 10) "0" else "") + minute

            return "$hourString:$minuteString"
        }
        return null
    }

    init {
        inflate(context, R.layout.timer_task_picker, this)

        radioButton = findViewById(R.id.radio)
        hourPicker = findViewById(R.id.hourPicker)
        minutePicker = findViewById(R.id.minutePicker)
        icon = findViewById(R.id.icon)
        title = findViewById(R.id.title)

        setTitle(mode.title)
        setIcon(mode.icon)

        val hours = (0..23).map { it.toString() }.toTypedArray()
        setPickerItems(hourPicker, hours)

        val minutes = (0..59).map { String.format("%02d", it) }.toTypedArray()
        setPickerItems(minutePicker, minutes)

        setOnClickListener {
            if (!radioButton.isChecked) {
                listener?.didSelectPicker(mode)
            }
        }

        radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                listener?.didSelectPicker(mode)
            }
        }
    }
}
