/*
 * Names which switching moment (on, off, from, to) is being picked, and maps each to the string
 * resource used as the picker's title.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.time_picker

import androidx.annotation.StringRes
import nl.daldevio.android.energy.R

enum class TaskMomentTriggerType {
    On,
    Off,
    From,
    To;

    @StringRes
    fun getDisplayString(): Int {
        return when (this) {
            On -> R.string.on
            Off -> R.string.off
            From -> R.string.from
            To -> R.string.to
        }
    }
}
