/*
 * Battery levels a device reports, read from JSON by Jackson under lower-case names. Each level
 * carries one drawable for normal display and one for while the device is charging.
 */
package nl.daldevio.android.wifidevices.wifidevices.protocols.state

import androidx.annotation.DrawableRes
import com.fasterxml.jackson.annotation.JsonProperty

import nl.daldevio.android.wifidevices.R

enum class WiFiDeviceBatteryLevel(@DrawableRes val icon: Int, @DrawableRes val chargingIcon: Int) {
    @JsonProperty("high")
    High(R.drawable.ic_battery_high, R.drawable.ic_battery_high_charging),

    @JsonProperty("medium")
    Medium(R.drawable.ic_battery_medium, R.drawable.ic_battery_medium_charging),

    @JsonProperty("low")
    Low(R.drawable.ic_battery_low, R.drawable.ic_battery_low_charging);
}
