/*
 * Lists the battery's operating statuses, each mapped by Jackson to a lowercase JSON string and
 * carrying a string resource ID for its display label.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.battery

import androidx.annotation.StringRes
import com.fasterxml.jackson.annotation.JsonProperty

import nl.daldevio.android.wifidevices.R

/**
 * stringRes is nullable even though every constant here supplies a value.
 */
enum class BatteryStatus(@StringRes val stringRes: Int?) {
    @JsonProperty("idle")
    Idle(R.string.device_battery_status_idle),
    @JsonProperty("charging")
    Charging(R.string.device_battery_status_charging),
    @JsonProperty("discharging")
    Discharging(R.string.device_battery_status_discharging),
    @JsonProperty("disconnected")
    Disconnected(R.string.device_battery_status_disconnected),
    @JsonProperty("unknown")
    Unknown(R.string.device_battery_status_unknown),
}
