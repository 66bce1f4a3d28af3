/*
 * Lists the energy meter readings that can be displayed, each tied by @JsonProperty to a
 * snake_case JSON key. Three computed properties use when to derive facts per constant: title
 * gives the label's string resource, type places each reading in one of two Type groups, and
 * isMutable flags which readings are true.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter

import com.fasterxml.jackson.annotation.JsonProperty

import nl.daldevio.android.wifidevices.R

enum class EnergyMeterDisplayProperties {
    /**
     * Jackson reads and writes each constant under its annotated key, not its Kotlin name, so
     * renaming a constant leaves the JSON unchanged but editing a key string changes the wire
     * format.
     */
    @JsonProperty("total_import_kwh")
    TotalImportKwh,

    @JsonProperty("total_export_kwh")
    TotalExportKwh,

    @JsonProperty("total_power_kwh")
    TotalPowerKwh,

    @JsonProperty("total_import_reactive_va")
    TotalImportReactiveVa,

    @JsonProperty("total_export_reactive_va")
    TotalExportReactiveVa,

    @JsonProperty("total_reactive_va")
    TotalReactiveVa,

    @JsonProperty("active_power_w")
    ActivePower,

    @JsonProperty("active_volts_v")
    ActiveVolts,

    @JsonProperty("active_current_a")
    ActiveCurrent,

    @JsonProperty("active_reactive_va")
    ActiveReactiveVa,

    @JsonProperty("active_apparent_var")
    ActiveApparentVar,

    @JsonProperty("active_power_factor_pf")
    ActivePowerFactor,

    @JsonProperty("active_frequency_hz")
    ActiveFrequency;

    /**
     * String resource id for the reading's label. The when has no else branch, so a newly added
     * constant will not compile until it gets a branch here.
     */
    val title: Int
        get() {
            return when (this) {
                TotalImportKwh -> R.string.WD_kwh_display_import_power
                TotalExportKwh -> R.string.WD_kwh_display_export_power
                ActivePower -> R.string.WD_kwh_display_power
                TotalPowerKwh -> R.string.WD_kwh_display_power_sum
                TotalReactiveVa -> R.string.WD_kwh_display_reactive_sum
                TotalImportReactiveVa -> R.string.WD_kwh_display_import_reactive_power
                TotalExportReactiveVa -> R.string.WD_kwh_display_export_reactive_power
                ActiveVolts -> R.string.WD_kwh_display_volts
                ActiveCurrent -> R.string.WD_kwh_display_current
                ActiveReactiveVa -> R.string.WD_kwh_display_reactive_power
                ActiveApparentVar -> R.string.WD_kwh_display_apparent_power
                ActivePowerFactor -> R.string.WD_kwh_display_power_factor
                ActiveFrequency -> R.string.WD_kwh_display_frequency
            }
        }

    /**
     * Groups constants by name prefix: the six Total* entries map to Type.MeterReadings and the
     * seven Active* entries map to Type.ActiveValues. Like title, this when must cover every
     * constant.
     */
    val type: Type
        get() {
            return when(this) {
                TotalImportKwh -> Type.MeterReadings
                TotalExportKwh -> Type.MeterReadings
                TotalPowerKwh -> Type.MeterReadings
                TotalImportReactiveVa -> Type.MeterReadings
                TotalExportReactiveVa -> Type.MeterReadings
                TotalReactiveVa -> Type.MeterReadings

                ActivePower -> Type.ActiveValues
                ActiveVolts -> Type.ActiveValues
                ActiveCurrent -> Type.ActiveValues
                ActiveReactiveVa -> Type.ActiveValues
                ActiveApparentVar -> Type.ActiveValues
                ActivePowerFactor -> Type.ActiveValues
                ActiveFrequency -> Type.ActiveValues
            }
        }

    /**
     * False only for TotalImportKwh, TotalExportKwh and ActivePower. Because of the else branch,
     * any constant added later becomes true without a compile error.
     */
    val isMutable: Boolean
        get() {
            return when(this) {
                TotalImportKwh -> false
                TotalExportKwh -> false
                ActivePower -> false
                else -> true
            }
        }
}
