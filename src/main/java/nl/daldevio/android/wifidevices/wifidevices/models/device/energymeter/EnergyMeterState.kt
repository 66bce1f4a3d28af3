/*
 * Holds an energy meter's readings and settings as mutable, nullable properties that Jackson binds
 * to snake_case JSON keys through @JsonProperty. The class implements WiFiDeviceState and
 * WithLocalApi, overriding localApi, and clone hands back a copy of the whole state.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter

import com.fasterxml.jackson.annotation.JsonProperty

import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceState
import nl.daldevio.android.wifidevices.wifidevices.protocols.state.WithLocalApi

/**
 * Total power, import/export totals, pulse and display settings get non-null defaults, while the
 * per-phase power and voltage values default to null.
 */
data class EnergyMeterState(
  @JsonProperty("active_power_w") var activePower: Double? = 0.0,
  @JsonProperty("active_power_l1_w") var activePowerL1: Double? = null,
  @JsonProperty("active_power_l2_w") var activePowerL2: Double? = null,
  @JsonProperty("active_power_l3_w") var activePowerL3: Double? = null,

  @JsonProperty("total_power_import_t1_kwh") var totalPowerImport: Double? = 0.0,
  @JsonProperty("total_power_export_t1_kwh") var totalPowerExport: Double? = 0.0,

  @JsonProperty("enable_local_api")
  override var localApi: Boolean? = false,

  @JsonProperty("support_controls")
  var supportControl: EnergyMeterSupportControl? = null,

  @JsonProperty("pulse_type")
  var pulseType: EnergyMeterPulseType? = EnergyMeterPulseType.ExportWh,

  @JsonProperty("pulse_constant")
  var pulseConstant: EnergyMeterPulseConstant? = EnergyMeterPulseConstant.Hundred,

  @JsonProperty("pulse_width")
  var pulseWidth: EnergyMeterPulseWidth? = EnergyMeterPulseWidth.Hundred,

  @JsonProperty("display") var displayEnum: List<EnergyMeterDisplayProperties>? =
    listOf(
      EnergyMeterDisplayProperties.ActivePower,
      EnergyMeterDisplayProperties.TotalImportKwh,
      EnergyMeterDisplayProperties.TotalExportKwh
    ),

  @JsonProperty("active_voltage_l1_v") var activeVoltageL1: Double? = null,
  @JsonProperty("active_voltage_l2_v") var activeVoltageL2: Double? = null,
  @JsonProperty("active_voltage_l3_v") var activeVoltageL3: Double? = null
) : WiFiDeviceState, WithLocalApi {
  /**
   * copy() is shallow, so the clone has its own property slots but shares the displayEnum list
   * object with the original.
   */
  override fun clone(): WiFiDeviceState = copy()
}
