/*
 * Names the quantity that an energy meter pulse output counts, keyed by its JSON name, with a
 * string resource label and a unit text for each type.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter

import androidx.annotation.StringRes
import com.fasterxml.jackson.annotation.JsonProperty

import nl.daldevio.android.wifidevices.R

enum class EnergyMeterPulseType {
    @JsonProperty("import_wh")
    ImportWh,
    @JsonProperty("total_wh")
    TotalWh,
    @JsonProperty("export_wh")
    ExportWh,
    @JsonProperty("import_varh")
    ImportVarh,
    @JsonProperty("total_varh")
    TotalVarh,
    @JsonProperty("export_varh")
    ExportVarh;

    @get:StringRes
    val rawValue: Int
        get() {
            return when(this) {
                ImportWh -> R.string.WD_kwh_pulse_import_power
                TotalWh -> R.string.WD_kwh_pulse_total
                ExportWh -> R.string.WD_kwh_pulse_export_power
                ImportVarh -> R.string.WD_kwh_pulse_import_reactive_power
                TotalVarh -> R.string.WD_kwh_pulse_total_varh
                ExportVarh -> R.string.WD_kwh_pulse_export_varh
            }
        }

    /**
     * Unit label with the parentheses included: the three Wh types give "(kWh)" and the three varh
     * types give "(kVarh)".
     */
    val symbol: String
        get() {
            return when(this) {
                ImportWh -> "(kWh)"
                TotalWh -> "(kWh)"
                ExportWh -> "(kWh)"
                ImportVarh -> "(kVarh)"
                TotalVarh -> "(kVarh)"
                ExportVarh -> "(kVarh)"
            }
        }
}
