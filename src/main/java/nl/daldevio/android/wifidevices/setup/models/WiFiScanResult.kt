package nl.daldevio.android.wifidevices.setup.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A WiFi network seen by a device in setup mode. Sorting puts the strongest signal first.
 */
data class WiFiScanResult(
    @JsonProperty("id") val id: String,
    @JsonProperty("signal_strength") val signal_strength: Int,
    @JsonProperty("protected") val protected: Boolean,
) : Comparable<WiFiScanResult> {

    override fun compareTo(other: WiFiScanResult): Int =
        compareValuesBy(other, this, { it.signal_strength }).takeIf { it != 0 } ?: id.compareTo(other.id)
}
