/*
 * Models the state a P1 dongle reports, with each property bound to a snake_case JSON key through
 * Jackson annotations. It covers import and export energy totals, total and per-phase power,
 * per-phase voltage, gas, the local API flag, telegram encryption key and AAD settings, the
 * supported controls and the feature set. The class implements WiFiDeviceState and WithLocalApi,
 * and clone hands back a copy of itself.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.p1dongle

import com.fasterxml.jackson.annotation.JsonProperty
import nl.daldevio.android.wifidevices.wifidevices.models.base.TelegramEncryptionKeyState
import nl.daldevio.android.wifidevices.wifidevices.models.base.TelegramState
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceState
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WithLocalApi

/**
 * Without arguments, an instance reports 0.0 for the four energy totals and active power, but null
 * for per-phase power, voltage and gas. The key state starts as NotSet and features as an empty
 * set.
 */
data class P1DongleState (
    @JsonProperty("total_power_import_t1_kwh")
    var totalPowerImportT1: Double? = 0.0,
    @JsonProperty("total_power_import_t2_kwh")
    var totalPowerImportT2: Double? = 0.0,
    @JsonProperty("total_power_export_t1_kwh")
    var totalPowerExportT1: Double? = 0.0,
    @JsonProperty("total_power_export_t2_kwh")
    var totalPowerExportT2: Double? = 0.0,
    @JsonProperty("active_power_w")
    var activePower: Double? = 0.0,
    @JsonProperty("active_power_l1_w")
    var activePowerL1: Double? = null,
    @JsonProperty("active_power_l2_w")
    var activePowerL2: Double? = null,
    @JsonProperty("active_power_l3_w")
    var activePowerL3: Double? = null,
    @JsonProperty("total_gas_m3")
    var totalGas: Double? = null,
    @JsonProperty("enable_local_api")
    override var localApi: Boolean? = false,
    @JsonProperty("enc_key")
    var encryptionKey: String? = null,
    @JsonProperty("enc_key_state")
    var telegramKeyState: TelegramEncryptionKeyState = TelegramEncryptionKeyState.NotSet,
    @JsonProperty("telegram_state")
    var telegramState: TelegramState? = null,
    @JsonProperty("active_voltage_l1_v")
    var activeVoltageL1: Double? = null,
    @JsonProperty("active_voltage_l2_v")
    var activeVoltageL2: Double? = null,
    @JsonProperty("active_voltage_l3_v")
    var activeVoltageL3: Double? = null,
    @JsonProperty("support_controls")
    var supportControls: P1DongleSupportControl? = null,
    @JsonProperty("enc_aad_non_default")
    var isEncryptionAadNonDefault: Boolean? = null,
    @JsonProperty("enc_aad")
    var encryptionAad: String? = null,
    @JsonProperty("features")
    var features: Set<String> = setOf(),
    @JsonProperty("ems_devices")
    var emsDevices: Any? = null
) : WiFiDeviceState, WithLocalApi {
    // The data class copy is shallow, so features and emsDevices point to the same objects as the
    // original. Reassigning a property on the clone leaves the original unchanged.
    override fun clone(): WiFiDeviceState {
        return this.copy()
    }
}
