package nl.daldevio.android.wifidevices.setup.models

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The link challenge sent to the device, and the device's answer: the same challenge with its
 * response.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ConfigurationChallenge(
    @JsonProperty("challenge") val challenge: String,
    @JsonProperty("response") val response: String? = null,
)
