package nl.daldevio.android.wifidevices.setup.models

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A WiFi network seen by a device in setup mode. Sorting puts the strongest signal first.
 */
data class WiFiScanResult(
    @JsonProperty("id") val id: String,
    @JsonProperty("signal_strength") val signal_strength: Int,
    @JsonProperty("protected") val protected: Boolean,
) : Comparable<WiFiScanResult> {

    @get:JsonIgnore
    val ssid: String get() = id

    /** Signal strength in percent. */
    @get:JsonIgnore
    val strength: Int get() = signal_strength

    @get:JsonIgnore
    val secured: Boolean get() = protected

    override fun compareTo(other: WiFiScanResult): Int =
        compareValuesBy(other, this, { it.strength }).takeIf { it != 0 } ?: ssid.compareTo(other.ssid)
}
