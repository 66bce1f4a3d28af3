/*
 * A selectable row for the "never" choice: it inflates never_task_picker, takes its title and icon
 * from the Never mode, and tells its listener when the user chooses it. It holds no value of its
 * own, so selectedValue gives a fixed number and highlight does nothing. Callers check or uncheck
 * it through toggleActive, the same as the other rows.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.time_picker

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import nl.daldevio.android.energy.R

class TaskMomentNeverPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr),
    TaskMomentPicker<Int> {

    override fun mode() = mode

    override fun selectedValue(): Int? {
        // The result is the same whether or not the row is checked, so callers must look at
        // isActive, not at this value, to know if "never" was chosen.
        return -1
    }

    override fun highlight(value: Int) {}

    private var mode: TaskMomentTriggerPickerMode = TaskMomentTriggerPickerMode.Never

    var listener: TaskMomentPickerListener? = null
    private lateinit var radioButton: RadioButton
    private lateinit var icon: AppCompatImageView
    private lateinit var title: AppCompatTextView

    private fun setTitle(@StringRes id: Int) { title.setText(id) }
    private fun setIcon(@DrawableRes id: Int) { icon.setImageResource(id) }

    override fun isActive() = radioButton.isChecked
    override fun toggleActive(checked: Boolean) { radioButton.setChecked(checked) }

    init {
        inflate(context, R.layout.never_task_picker, this)

        radioButton = findViewById(R.id.radio)
        icon = findViewById(R.id.icon)
        title = findViewById(R.id.title)

        setTitle(TaskMomentTriggerPickerMode.Never.title)
        setIcon(TaskMomentTriggerPickerMode.Never.icon)

        // A tap on the row reports only while it is unchecked and does not check the radio itself,
        // so a second tap on the chosen row sends nothing.
        setOnClickListener {
            if (!radioButton.isChecked) {
                listener?.didSelectPicker(mode)
            }
        }

        // This fires only on becoming checked, so toggleActive(true) called from code also sends
        // didSelectPicker, while unchecking stays silent.
        radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                listener?.didSelectPicker(mode)
            }
        }
    }
}
