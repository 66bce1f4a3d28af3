/*
 * Maps each model string an energy meter reports to its phase count and drawable, with a lookup
 * from the string back to the entry.
 */
package nl.daldevio.android.energy.models.devices

import androidx.annotation.DrawableRes
import nl.daldevio.android.energy.R

enum class EnergyMeterModel(val phaseCount: Int, val model: String, @DrawableRes val icon: Int) {
    OnePhaseEnergyMeter(1, "HWE-SDM230", R.drawable.image_kwh),
    ThreePhaseEnergyMeter(3, "HWE-SDM630", R.drawable.image_kwh_3_phase),
    DaldeVioOnePhaseEnergyMeter(1, "HWE-KWH1", R.drawable.image_hw_kwh),
    DaldeVioThreePhaseEnergyMeter(3, "HWE-KWH3", R.drawable.image_hw_kwh_3_phase),
    DaldeVioOnePhaseEnergyMeterEncrypted(1, "HWE-KWH1-E", R.drawable.image_hw_kwh),
    DaldeVioThreePhaseEnergyMeterEncrypted(3, "HWE-KWH3-E", R.drawable.image_hw_kwh_3_phase);

    companion object {
        /**
         * Returns null for a null or unlisted string; matching is exact and case-sensitive and
         * takes the first entry in declaration order.
         */
        fun from(model: String?): EnergyMeterModel? {
            return entries.firstOrNull { it.model == model }
        }
    }
}
