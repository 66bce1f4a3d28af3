/*
 * Lets the user choose when a task moment fires: never, at a fixed time, or at an offset from
 * sunrise or sunset. The choice is handed back as a fragment result. onViewCreated reads the
 * arguments, binds the four picker rows, registers this fragment as their listener and marks the
 * row that matches any passed-in trigger. Tapping a row calls didSelectPicker, which goes through
 * togglePickers. The save action set in updateMenu takes the first active row, builds a
 * TaskMomentTrigger from its mode and value, publishes it under RESULT_TRIGGER and then finishes
 * the fragment.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.time_picker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.shared.util.BundleCompat
import nl.daldevio.android.shared.util.toVisibleOrGone

class TaskMomentTriggerPickerFragment : BaseEnergyFragment(), TaskMomentPickerListener {

    /**
     * The rows stay null until onViewCreated binds them, and every use goes through ?. so a row
     * whose view is not found is simply skipped.
     */
    private var neverRow: TaskMomentNeverPicker? = null
    private var timePicker: TaskMomentTimePicker? = null
    private var sunrisePicker: TaskMomentSunOffsetPicker? = null
    private var sunsetPicker: TaskMomentSunOffsetPicker? = null

    companion object {
        const val EXTRA_EVENT_TRIGGER_TYPE = "EXTRA_EVENT_TRIGGER_TYPE"
        const val EXTRA_TRIGGER = "EXTRA_TRIGGER"
        const val EXTRA_ALLOW_NEVER = "EXTRA_ALLOW_NEVER"
        const val EXTRA_DISABLE_SUN_OFFSETS = "EXTRA_DISABLE_SUN_OFFSETS"
        const val EXTRA_DISABLE_MINUTE_SLIDER = "EXTRA_DISABLE_MINUTE_SLIDER"
        const val RESULT_TRIGGER = "RESULT_TRIGGER"
    }

    override val layoutRes: Int = R.layout.fragment_solar_time_selection

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The trigger type argument is mandatory: requireNotNull throws if it is missing, and it
        // is used only for the toolbar title.
        val triggerType = requireNotNull(
            BundleCompat.getSerializable(requireArguments(), EXTRA_EVENT_TRIGGER_TYPE, TaskMomentTriggerType::class.java)
        )
        // The never row is shown unless a caller passes false, sun offsets are shown unless
        // EXTRA_DISABLE_SUN_OFFSETS is true, and the minute slider stays on unless it is flagged.
        val allowNever = requireArguments().getBoolean(EXTRA_ALLOW_NEVER, true)
        val allowSunOffsets = !requireArguments().getBoolean(EXTRA_DISABLE_SUN_OFFSETS, false)
        val disableMinutesSlider = requireArguments().getBoolean(EXTRA_DISABLE_MINUTE_SLIDER, false)

        neverRow = view.findViewById(R.id.never_row)
        sunrisePicker = view.findViewById(R.id.sunrise_row)
        sunsetPicker = view.findViewById(R.id.sunset_row)
        timePicker = view.findViewById(R.id.time_row)

        neverRow?.apply {
            listener = this@TaskMomentTriggerPickerFragment
            visibility = allowNever.toVisibleOrGone
        }

        sunrisePicker?.apply {
            listener = this@TaskMomentTriggerPickerFragment
            setMode(TaskMomentTriggerPickerMode.Sunrise, requireContext())
            visibility = allowSunOffsets.toVisibleOrGone
            // With the never row gone the sunrise row is the first visible one, so it takes the
            // top-corners background.
            if (!allowNever) setBackgroundResource(R.drawable.section_background_top_corners)
        }

        sunsetPicker?.apply {
            listener = this@TaskMomentTriggerPickerFragment
            setMode(TaskMomentTriggerPickerMode.Sunset, requireContext())
            visibility = allowSunOffsets.toVisibleOrGone
        }

        timePicker?.apply {
            listener = this@TaskMomentTriggerPickerFragment
            if (disableMinutesSlider) {
                disableMinuteSlider()
            }
        }

        activity.setTitle(triggerType.getDisplayString())

        // Unlike the trigger type, the initial trigger is optional and read from the nullable
        // arguments.
        val trigger = BundleCompat.getSerializable(arguments, EXTRA_TRIGGER, TaskMomentTrigger::class.java)
        // If there was an initial trigger set, show the current value
        if (trigger != null) {
            togglePickers(trigger.mode)
            when (trigger.mode) {
                TaskMomentTriggerPickerMode.Never -> neverRow?.highlight(-1)
                // Precondition: a Sunrise or Sunset trigger must carry an offset and a Time
                // trigger must carry a time, otherwise the !! throws NullPointerException.
                TaskMomentTriggerPickerMode.Sunrise -> sunrisePicker?.highlight(trigger.offset!!)
                TaskMomentTriggerPickerMode.Sunset -> sunsetPicker?.highlight(trigger.offset!!)
                TaskMomentTriggerPickerMode.Time -> timePicker?.highlight(trigger.time!!)
            }
        } else {
            // If no initial value was set, default to never
            neverRow?.toggleActive(true)
            sunrisePicker?.toggleActive(false)
            sunsetPicker?.toggleActive(false)
            timePicker?.toggleActive(false)
        }

    }

    override fun updateMenu() {
        // The list order decides which row wins if more than one reports itself active: never,
        // sunrise, sunset, then time.
        activity.toolbar.setMenuActionToSave(viewLifecycleOwner) {
            val activePicker =
                listOf(neverRow, sunrisePicker, sunsetPicker, timePicker).firstOrNull { it?.isActive() == true }

            // If no row is active, no result is set, yet the fragment still finishes with Success.
            activePicker?.let {
                val trigger = when (activePicker.mode()) {
                    // Never produces a null trigger, which is still stored, so the result bundle
                    // carries null under RESULT_TRIGGER.
                    TaskMomentTriggerPickerMode.Never -> null
                    // The as? casts turn a selected value of the wrong type into null instead of
                    // throwing, so Time keeps only a String time and the sun modes keep only an
                    // Int offset.
                    TaskMomentTriggerPickerMode.Time -> TaskMomentTrigger(
                        activePicker.mode(),
                        activePicker.selectedValue() as? String,
                        null
                    )

                    TaskMomentTriggerPickerMode.Sunrise, TaskMomentTriggerPickerMode.Sunset -> TaskMomentTrigger(
                        activePicker.mode(),
                        null,
                        activePicker.selectedValue() as? Int
                    )
                }

                setFragmentResult(RESULT_TRIGGER, Bundle().apply {
                    putSerializable(RESULT_TRIGGER, trigger)
                })
            }

            finishFragment(FragmentResult.Success)
        }
    }

    override fun didSelectPicker(mode: TaskMomentTriggerPickerMode) {
        togglePickers(mode)
    }

    /**
     * Each branch marks one row active and the other three inactive; for example
     * didSelectPicker(Sunset) activates only sunsetPicker.
     */
    private fun togglePickers(activeMode: TaskMomentTriggerPickerMode) {
        when (activeMode) {
            TaskMomentTriggerPickerMode.Never -> {
                neverRow?.toggleActive(true)
                sunrisePicker?.toggleActive(false)
                sunsetPicker?.toggleActive(false)
                timePicker?.toggleActive(false)

            }
            TaskMomentTriggerPickerMode.Sunrise -> {
                neverRow?.toggleActive(false)
                sunrisePicker?.toggleActive(true)
                sunsetPicker?.toggleActive(false)
                timePicker?.toggleActive(false)
            }
            TaskMomentTriggerPickerMode.Sunset -> {
                neverRow?.toggleActive(false)
                sunrisePicker?.toggleActive(false)
                sunsetPicker?.toggleActive(true)
                timePicker?.toggleActive(false)
            }
            TaskMomentTriggerPickerMode.Time -> {
                neverRow?.toggleActive(false)
                sunrisePicker?.toggleActive(false)
                sunsetPicker?.toggleActive(false)
                timePicker?.toggleActive(true)
            }
        }
    }
}
