/*
 * Gives the title and description string resources for each battery group mode. The two functions
 * branch on the same constants, so a mode added to one belongs in the other too.
 */
package nl.daldevio.android.energy.io.graphql.extensions

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.type.EmsBatteryGroupMode

fun EmsBatteryGroupMode.toTitleRes(): Int = when (this) {
    EmsBatteryGroupMode.ZERO -> R.string.device_settings_battery_zero_mode
    EmsBatteryGroupMode.TO_FULL -> R.string.battery_settings_mode_manual_charge_title
    EmsBatteryGroupMode.STANDBY -> throw NotImplementedError()
    // Unknown modes get the empty string resource instead of failing.
    EmsBatteryGroupMode.UNKNOWN__ -> R.string.empty
}

fun EmsBatteryGroupMode.toDescriptionRes(): Int = when (this) {
    EmsBatteryGroupMode.ZERO -> R.string.device_settings_battery_zero_mode_description
    EmsBatteryGroupMode.TO_FULL -> R.string.battery_settings_mode_manual_charge_description
    EmsBatteryGroupMode.STANDBY -> throw NotImplementedError()
    EmsBatteryGroupMode.UNKNOWN__ -> R.string.empty
}
