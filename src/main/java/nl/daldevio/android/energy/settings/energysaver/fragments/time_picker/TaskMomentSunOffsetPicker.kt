/*
 * A selectable row for a sunrise or sunset moment with a wheel of offsets. setMode sets the title,
 * icon and wheel labels. The wheel index points into mode.suntimeOffsets, so highlight turns an
 * offset into an index and selectedValue turns the index back into an offset. The wheel is visible
 * only while toggleActive has checked the row.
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

class TaskMomentSunOffsetPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr),
    TaskMomentPicker<Int> {
    var listener: TaskMomentPickerListener? = null
    private var mode: TaskMomentTriggerPickerMode = TaskMomentTriggerPickerMode.Sunrise

    override fun mode() = mode

    /**
     * An offset that is not in suntimeOffsets gives the index -1, which is passed to the wheel
     * unchanged.
     */
    override fun highlight(value: Int) {
        val trueIndex = mode.suntimeOffsets.indexOfFirst { it == value }
        picker.value = trueIndex
    }

    /**
     * This needs pickerItems(context) to list its labels in the same order and number as
     * suntimeOffsets. Unlike the time row, it gives a value even when the row is unchecked.
     */
    override fun selectedValue(): Int? {
        return mode.suntimeOffsets[picker.value]
    }

    private lateinit var radioButton: RadioButton
    private lateinit var picker: NumberPicker
    private lateinit var icon: AppCompatImageView
    private lateinit var title: AppCompatTextView

    private fun setTitle(@StringRes id: Int) { title.setText(id) }
    private fun setIcon(@DrawableRes id: Int) { icon.setImageResource(id) }

    /**
     * With no selectedValue the wheel starts at the middle entry: 5 labels give index 2, and 4
     * labels also give index 2. Blocking descendant focus keeps the wheel's inner text field from
     * taking focus.
     */
    private fun setPickerItems(items: Array<String>, selectedValue: Int? = null) {
        picker.displayedValues = items
        picker.minValue = 0
        picker.maxValue = items.lastIndex

        val scrollValue = selectedValue ?: (items.size / 2)
        picker.value = scrollValue
        picker.wrapSelectorWheel = false
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
    }

    override fun isActive() = radioButton.isChecked
    override fun toggleActive(checked: Boolean) {
        radioButton.setChecked(checked)
        picker.visibility = checked.toVisibleOrGone
    }

    /**
     * The constructor never sets the title, icon or labels, so this must be called before the row
     * is shown. It also resets the wheel to the middle entry, so any highlight has to come after
     * it.
     */
    fun setMode(mode: TaskMomentTriggerPickerMode, context: Context) {
        this.mode = mode
        setTitle(mode.title)
        setIcon(mode.icon)
        setPickerItems(mode.pickerItems(context))
    }

    init {
        inflate(context, R.layout.suntime_task_picker, this)

        radioButton = findViewById(R.id.radio)
        picker = findViewById(R.id.picker)
        icon = findViewById(R.id.icon)
        title = findViewById(R.id.title)

        // This works the same as the Never row: a tap reports only while the row is unchecked, and
        // a checked change reports only on becoming checked.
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
