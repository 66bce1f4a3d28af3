package nl.daldevio.android.wifidevices.wifidevices.models.device.p1dongle

import com.fasterxml.jackson.annotation.JsonProperty

enum class P1DongleSupportControl {
    @JsonProperty("identify") Identify, // Ask the P1 Dongle to identify itself
    @JsonProperty("increment_measurement_id") IncrementMeasurementId, // Ask the P1 Dongle to increment the measurement ID
    @JsonProperty("reboot") Reboot, // Restart the P1 Dongle
    @JsonProperty("clear_enc_key") ClearEncryptionKey, // Clear the telegram encryption key from the P1 Dongle
    @JsonProperty("reset_enc_aad") ResetEncryptionAad, // Reset telegram AAD to the default value
}
