package nl.daldevio.android.wifidevices.setup.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * What a device in setup mode tells about itself; productType is a WiFiDeviceType jsonValue.
 */
data class ConfigurationHandshake(
    @JsonProperty("product_type") val productType: String,
    @JsonProperty("product_name") val productName: String?,
    @JsonProperty("mac_address") val macAddress: String?,
    @JsonProperty("firmware_version") val firmwareVersion: String?,
)
