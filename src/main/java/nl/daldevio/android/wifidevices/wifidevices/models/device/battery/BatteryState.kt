/*
 * Holds one snapshot of a battery's reported values, each field bound to a JSON key through
 * Jackson property names. Every field has a default, so a key that is absent keeps the value shown
 * here. Settings such as control mode, target power, LED brightness and beep are var, while
 * readings such as status, state of charge and energy totals are val. clone() hands back a copy
 * through the shared WiFiDeviceState type.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.battery

import com.fasterxml.jackson.annotation.JsonProperty

import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceState

/**
 * Nullable fields such as alterTargetPowerWatt and cyclesRan stay null when not supplied, unlike
 * the numeric readings, which default to zero.
 */
data class BatteryState(
        @JsonProperty("battery_control_mode")
        var controlMode: BatteryControlMode = BatteryControlMode.Standby,
        @JsonProperty("controller_errors")
        var controllerErrors: List<String> = listOf(),
        @JsonProperty("status")
        val status: BatteryStatus = BatteryStatus.Idle,
        @JsonProperty("target_power_ac_w")
        var targetPowerWatt: Double = 0.0,
        @JsonProperty("alter_target_power_ac_w")
        var alterTargetPowerWatt: Double? = null,
        @JsonProperty("current_target_power_ac_w")
        val currentTargetPowerWatt: Double = 0.0,
        @JsonProperty("active_power_ac_w")
        val activePowerWatt: Double = 0.0,
        @JsonProperty("led_brightness")
        var ledBrightness: Int = 50,
        @JsonProperty("state_of_charge_pct")
        val stateOfCharge: Int = 0,
        @JsonProperty("total_power_import_ac_t1_kwh")
        val totalPowerImportAC: Double = 0.0,
        @JsonProperty("total_power_export_ac_t1_kwh")
        val totalPowerExportAC: Double = 0.0,
        @JsonProperty("total_power_import_dc_t1_kwh")
        val totalPowerImportDC: Double = 0.0,
        @JsonProperty("total_power_export_dc_t1_kwh")
        val totalPowerExportDC: Double = 0.0,
        @JsonProperty("beep_on_press")
        var beepOnPress: Boolean = false,
        @JsonProperty("support_controls")
        var supportControls: BatterySupportControls? = null,
        @JsonProperty("battery_cycles")
        val cyclesRan: Int? = null,
        @JsonProperty("external_controller_info")
        val externalController: Any? = null,
        @JsonProperty("acceloremeter_errors")
        val acceloremeterErrors: Any? = null,
) : WiFiDeviceState {
    // copy() is shallow, so the controllerErrors list and the Any? fields are shared between the
    // original and the clone.
    override fun clone(): WiFiDeviceState {
        // Changing a var on the clone leaves the original as it was.
        return copy()
    }
}
