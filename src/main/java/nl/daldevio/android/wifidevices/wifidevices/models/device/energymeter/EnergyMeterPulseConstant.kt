/*
 * Models the pulse constant choices of an energy meter. Each constant has a JSON key, a numeric
 * text in rawValue and a string resource in displayString, and entriesForPhaseCount picks which
 * constants are offered for a given phase count.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter

import androidx.annotation.StringRes
import com.fasterxml.jackson.annotation.JsonProperty

import nl.daldevio.android.wifidevices.R

enum class EnergyMeterPulseConstant {
    /**
     * JSON keys end in imp and write a decimal point as an underscore, so OneTenth is "0_1imp" in
     * JSON but "0.1" in rawValue.
     */
    @JsonProperty("2000imp")
    TwoThousand,
    @JsonProperty("1000imp")
    Thousand,
    @JsonProperty("400imp")
    FourHundred,
    @JsonProperty("100imp")
    Hundred,
    @JsonProperty("10imp")
    Ten,
    @JsonProperty("1imp")
    One,
    @JsonProperty("0_1imp")
    OneTenth,
    @JsonProperty("0_01imp")
    OneHundredth;

    val rawValue: String
        get() {
            return when (this) {
                TwoThousand -> "2000"
                Thousand -> "1000"
                FourHundred -> "400"
                Hundred -> "100"
                Ten -> "10"
                One -> "1"
                OneTenth -> "0.1"
                OneHundredth -> "0.01"
            }
        }

    @get:StringRes
    val displayString: Int
        get() {
            return when (this) {
                TwoThousand -> R.string.WD_kwh_pulse_two_thousand_subtitle
                Thousand -> R.string.WD_kwh_pulse_thousand_subtitle
                FourHundred -> R.string.WD_kwh_pulse_four_hundred_subtitle
                Hundred -> R.string.WD_kwh_pulse_hundred_subtitle
                Ten -> R.string.WD_kwh_pulse_ten_subtitle
                One -> R.string.WD_kwh_pulse_one_subtitle
                OneTenth -> R.string.WD_kwh_pulse_one_tenth_subtitle
                OneHundredth -> R.string.WD_kwh_pulse_on_hundredth_subtitle
            }
        }

    companion object {
        /**
         * Returns constants in descending order. A count of 1 gives five entries from TwoThousand
         * to One, 3 gives six from FourHundred to OneHundredth, and any other count, such as 0 or
         * 2, gives an empty list. Hundred, Ten and One appear in both lists.
         */
        fun entriesForPhaseCount(phaseCount: Int): List<EnergyMeterPulseConstant> {
            return when (phaseCount) {
                1 -> listOf(TwoThousand, Thousand, Hundred, Ten, One)
                3 -> listOf(FourHundred, Hundred, Ten, One, OneTenth, OneHundredth)
                else -> emptyList()
            }
        }
    }
}
