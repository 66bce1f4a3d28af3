/*
 * A serializable value for one chosen trigger moment: its mode plus either a clock time or an
 * offset in minutes. The companion builds one from a stored job or condition, and displayString
 * turns it into text for the screen.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.time_picker

import android.content.Context

import java.io.Serializable

import nl.daldevio.android.energy.fragment.StartEndTimeCondition
import nl.daldevio.android.energy.fragment.StartEndTimeJob

data class TaskMomentTrigger(
    val mode: TaskMomentTriggerPickerMode,
    val time: String? = null,
    val offset: Int? = null
) : Serializable {
    companion object {
        /**
         * A null job gives a null trigger. Otherwise the event is mapped to a mode, and the time
         * and offset are copied as they are.
         */
        fun fromStartEndTimeJob(job: StartEndTimeJob?): TaskMomentTrigger? {
            if (job == null) { return null }
            return TaskMomentTrigger(
                mode = TaskMomentTriggerPickerMode.fromTimerEvent(job.event),
                time = job.time,
                offset = job.offsetMinutes
            )
        }

        /**
         * This mirrors fromStartEndTimeJob for a condition, including the null case.
         */
        fun fromStartEndTimeCondition(condition: StartEndTimeCondition?): TaskMomentTrigger? {
            if (condition == null) { return null }
            return TaskMomentTrigger(
                mode = TaskMomentTriggerPickerMode.fromTimerEvent(condition.event),
                time = condition.time,
                offset = condition.offsetMinutes
            )
        }
    }
    /**
     * For Sunrise and Sunset the offset must be set, because the !! throws when it is null.
     */
    fun displayString(context: Context) = when (mode) {
        TaskMomentTriggerPickerMode.Sunrise, TaskMomentTriggerPickerMode.Sunset ->
            mode.offsetToString(offset!!, context)
        TaskMomentTriggerPickerMode.Time -> time.toString()
        TaskMomentTriggerPickerMode.Never -> ""
    }
}
