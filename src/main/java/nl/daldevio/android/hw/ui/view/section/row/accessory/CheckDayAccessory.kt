/*
 * Shows seven day checkboxes on a row and checks those whose hint equals one of the given day
 * numbers. Binding fills the lateinit fields, checks the listed days, installs one shared listener
 * and then recolors every box. The fields are set only in onBindView, so the color helpers must
 * not run before a bind.
 */
package nl.daldevio.android.hw.ui.view.section.row.accessory

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import nl.daldevio.android.hw.ui.R

class CheckDayAccessory (
        val days: List<Int> = listOf(1, 2, 3, 4, 5, 6, 0),
        callback: CompoundButton.OnCheckedChangeListener? = null) : RowAccessory<CompoundButton.OnCheckedChangeListener?>(R.layout.section_row_accessory_checkday, callback) {

    private lateinit var monday: CheckBox
    private lateinit var tuesday: CheckBox
    private lateinit var wednesday: CheckBox
    private lateinit var thursday: CheckBox
    private lateinit var friday: CheckBox
    private lateinit var saturday: CheckBox
    private lateinit var sunday: CheckBox

    override fun onBindView(view: View) {
        monday = view.findViewById(R.id.checkMonday)
        tuesday = view.findViewById(R.id.checkTuesday)
        wednesday = view.findViewById(R.id.checkWednesday)
        thursday = view.findViewById(R.id.checkThursday)
        friday = view.findViewById(R.id.checkFriday)
        saturday = view.findViewById(R.id.checkSaturday)
        sunday = view.findViewById(R.id.checkSunday)

        // Each day checkbox carries its day number in its hint
        days.forEach {day ->
            when (day.toString()) {
                monday.hint -> {
                    // The listener is cleared first so presetting the bound state does not notify
                    // a listener left from an earlier bind.
                    monday.setOnCheckedChangeListener(null)
                    monday.isChecked = true
                }
                tuesday.hint -> {
                    tuesday.setOnCheckedChangeListener(null)
                    tuesday.isChecked = true
                }
                wednesday.hint -> {
                    wednesday.setOnCheckedChangeListener(null)
                    wednesday.isChecked = true
                }
                thursday.hint -> {
                    thursday.setOnCheckedChangeListener(null)
                    thursday.isChecked = true
                }
                friday.hint -> {
                    friday.setOnCheckedChangeListener(null)
                    friday.isChecked = true
                }
                saturday.hint -> {
                    saturday.setOnCheckedChangeListener(null)
                    saturday.isChecked = true
                }
                sunday.hint -> {
                    sunday.setOnCheckedChangeListener(null)
                    sunday.isChecked = true
                }
            }
        }
        // It is set after presetting, so the callback only sees later changes, and it recolors the
        // toggled box before forwarding.
        val listener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
            updateTextColor(button as CheckBox)
            callback?.onCheckedChanged(button, isChecked)
        }
        monday.setOnCheckedChangeListener(listener)
        tuesday.setOnCheckedChangeListener(listener)
        wednesday.setOnCheckedChangeListener(listener)
        thursday.setOnCheckedChangeListener(listener)
        friday.setOnCheckedChangeListener(listener)
        saturday.setOnCheckedChangeListener(listener)
        sunday.setOnCheckedChangeListener(listener)

        // Runs after the boxes are checked so the text colors match the bound state. Later toggles
        // update the color through the listener.
        updateTextColor()
    }

    private fun updateTextColor() {
        updateTextColor(monday)
        updateTextColor(tuesday)
        updateTextColor(wednesday)
        updateTextColor(thursday)
        updateTextColor(friday)
        updateTextColor(saturday)
        updateTextColor(sunday)
    }

    private fun updateTextColor(checkBox: CheckBox) {
        // Checked boxes get white text and unchecked boxes black.
        val color = if (checkBox.isChecked) R.color.fullWhite else R.color.fullBlack
        checkBox.setTextColor(ContextCompat.getColor(checkBox.context, color))
    }

}
