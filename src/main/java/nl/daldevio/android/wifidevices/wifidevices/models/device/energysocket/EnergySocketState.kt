/*
 * Holds an energy socket's settings and meter readings, mapped by Jackson from snake_case JSON
 * keys, with every field nullable.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.energysocket

import com.fasterxml.jackson.annotation.JsonProperty

import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceState
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WithLocalApi

data class EnergySocketState(
    @JsonProperty("power_on")
    var powerOn: Boolean? = null,
    @JsonProperty("switch_lock")
    var switchLock: Boolean? = null,
    @JsonProperty("led_brightness")
    var ledBrightness: Int? = null,
    @JsonProperty("total_power_import_t1_kwh")
    var totalPowerImport: Double? = 0.0,
    @JsonProperty("total_power_export_t1_kwh")
    var totalPowerExport: Double? = 0.0,
    @JsonProperty("support_controls")
    var supportControl: EnergySocketSupportControl? = null,
    var error: List<EnergySocketErrorEnum>? = emptyList(),
    @JsonProperty("enable_local_api")
    override var localApi: Boolean? = false,
    @JsonProperty("active_voltage_l1_v")
    var activeVoltage : Double? = null,
) : WiFiDeviceState, WithLocalApi {

    /**
     * copy() returns a new instance with the same values, but the error list is shared with the
     * original, not copied.
     */
    override fun clone() =
        copy()
}
