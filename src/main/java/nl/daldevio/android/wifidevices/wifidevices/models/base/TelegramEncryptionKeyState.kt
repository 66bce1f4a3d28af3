/*
 * Encryption key status. Each constant is read and written as its JsonProperty string, so
 * "valid_key" maps to Valid.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.base

import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("UNUSED")
enum class TelegramEncryptionKeyState {
    @JsonProperty("no_key")
    NotSet,

    @JsonProperty("validating_key")
    Validating,

    @JsonProperty("invalid_key")
    Invalid,

    @JsonProperty("invalid_key_no_crc")
    InvalidNoCrc,

    @JsonProperty("valid_key")
    Valid
}
