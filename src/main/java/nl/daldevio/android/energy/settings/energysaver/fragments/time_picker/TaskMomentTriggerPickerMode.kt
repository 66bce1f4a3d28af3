/*
 * Lists the four ways a task moment can be triggered, each with an identifier, a title string and
 * an icon, and converts between them and TimerEvent. For Sunrise and Sunset, pickerItems turns the
 * fixed offset list into labels through offsetToString, while Never and Time give an empty list.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.time_picker

import android.content.Context
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.type.TimerEvent
import java.util.Locale
import kotlin.math.abs

enum class TaskMomentTriggerPickerMode(val identifier: String, val title: Int, val icon: Int) {
    Never("never", R.string.timer_task_trigger_never, R.drawable.ic_nosign),
    Sunrise("sunrise", R.string.WD_sunrise, R.drawable.ic_sunrise),
    Sunset("sunset", R.string.WD_sunset, R.drawable.ic_sunset),
    Time("time", R.string.timer_task_specific_time, R.drawable.ic_timer);

    /**
     * Offsets are in minutes, from four hours before to four hours after the sun event, and each
     * constant holds its own copy of the array.
     */
    val suntimeOffsets = arrayOf(-240, -180, -120, -60, -45, -30, -15, 0, 15, 30, 45, 60, 120, 180, 240)

    fun offsetToString(value: Int, context: Context): String {
        // A zero offset is shown as the bare title.
        if (value == 0) return context.getString(title)

        val time = abs(value)
        // From 60 upward the offset is shown in whole hours by integer division; -120 gives the
        // numberOfHours plural for 2, then the before string, then the lowercased title.
        val amount = if (time >= 60) {
            context.resources.getQuantityString(R.plurals.numberOfHours, time / 60, time / 60)
        } else {
            context.resources.getQuantityString(R.plurals.numberOfMinutes, time, time)
        }

        val before: String = if (value < 0) {
            context.getString(R.string.before)
        } else {
            context.getString(R.string.after)
        }

        // Lowercasing with Locale.ROOT keeps the result independent of the device's locale rules.
        val keyword = context.getString(title).lowercase(Locale.ROOT)

        return "$amount $before $keyword"
    }

    fun pickerItems(context: Context): Array<String> {
        return when (this) {
            Never, Time -> {
                arrayOf()
            }

            Sunrise, Sunset -> {
                suntimeOffsets.map { offsetToString(it, context) }.toTypedArray()
            }
        }
    }

    fun toTimerEvent(): TimerEvent {
        return when (this) {
            Sunrise -> TimerEvent.SUNRISE
            Sunset -> TimerEvent.SUNSET
            Time -> TimerEvent.TIME
            // Never has no TimerEvent, so callers must handle Never before converting.
            Never -> throw IllegalStateException("Never can't be converted to a timer event")
        }
    }

    companion object {
        fun fromTimerEvent(event: TimerEvent): TaskMomentTriggerPickerMode {
            return when (event) {
                TimerEvent.SUNSET -> Sunset
                TimerEvent.SUNRISE -> Sunrise
                TimerEvent.TIME -> Time
                // Only the three known events map back; UNKNOWN__ throws instead of guessing a
                // mode.
                TimerEvent.UNKNOWN__ -> throw IllegalArgumentException("Found unknown TimerEvent")
            }
        }
    }
}
