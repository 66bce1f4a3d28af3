package nl.daldevio.android.wifidevices.wifidevices.models.device.display

import com.fasterxml.jackson.annotation.JsonProperty
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceState

/**
 * Every field is nullable, so a value missing from a reading can stay null. Brightness is split:
 * backlightBrightness applies when backlightAuto is off, and backlightAutoBrightness when it is
 * on.
 */
public data class WiFiDisplayState(
    /** Value specifying the internal temperature in Celsius */
    @JsonProperty("active_temperature_int_c")
    var activeTemperatureInternal: Double? = 0.0,

    /** Value specifying the external temperature in Celsius */
    @JsonProperty("active_temperature_ext_c")
    var activeTemperatureExternal: Double? = 0.0,

    /** Value specifying the humidity in Percentages */
    @JsonProperty("active_humidity_pct")
    var activeHumidityPercentage: Double? = 0.0,

    /** Value specifying the amount of light measured by the light sensor */
    @JsonProperty("active_light_lmn")
    var activeLightLumens: Double? = 0.0,


    /** Boolean specifying if the backlight is turned on */
    @JsonProperty("backlight_on")
    var backlightOn: Boolean? = false,

    /** Boolean specifying if the backlight uses auto brightness */
    @JsonProperty("backlight_auto")
    var backlightAuto: Boolean? = false,

    /** Value specifying the brightness of the display when backlight_auto is disabled */
    @JsonProperty("backlight_brightness")
    var backlightBrightness: Double? = 0.0,

    /** Level from low-medium-high setting when backlight_auto is enabled */
    @JsonProperty("backlight_auto_brightness")
    var backlightAutoBrightness: WiFiDisplayBrightness? = null,

    @JsonProperty("backlight_night_mode")
    var backlightNightMode: Boolean? = false,


    /** Motion detection sensitivity */
    @JsonProperty("motion_sensitivity")
    var motionSensitivity: WiFiDisplayMotionSensitivity? = null,

    /** Current state of motion detection */
    @JsonProperty("motion_state")
    var motionState: WiFiDisplayMotionState? = null,

    /** Time in seconds before motion is set to no motion */
    @JsonProperty("motion_grace_period_s")
    var motionGracePeriodSeconds: Int? = null,


    /** Supported control of the device */
    @JsonProperty("support_controls")
    var supportControls: WifiDisplaySupportControl? = null

) : WiFiDeviceState {
    /**
     * A shallow copy is enough because every field holds an immutable value (numbers, booleans,
     * enums). Reassigning a field on the clone leaves the original unchanged.
     */
    override fun clone(): WiFiDeviceState = copy()
}
