/*
 * Pulse widths that map to JSON keys such as "60_ms". value gives only the number as text, so
 * Sixty yields "60" with no unit.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter

import com.fasterxml.jackson.annotation.JsonProperty

enum class EnergyMeterPulseWidth {
    @JsonProperty("60_ms")
    Sixty,
    @JsonProperty("100_ms")
    Hundred,
    @JsonProperty("200_ms")
    TwoHundred;

    val value: String
        get() {
            return when(this) {
                Sixty -> "60"
                Hundred -> "100"
                TwoHundred -> "200"
            }
        }
}
