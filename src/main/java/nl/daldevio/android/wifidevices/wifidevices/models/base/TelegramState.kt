/*
 * Telegram data status. Jackson maps each constant to its JsonProperty string, so "no_data"
 * becomes NoData.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.base

import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("UNUSED")
enum class TelegramState {
    @JsonProperty("no_data")
    NoData,

    @JsonProperty("invalid_data")
    InvalidData,

    @JsonProperty("encrypted")
    Encrypted,

    @JsonProperty("normal")
    Normal,

    @JsonProperty("decrypted")
    Decrypted
}
