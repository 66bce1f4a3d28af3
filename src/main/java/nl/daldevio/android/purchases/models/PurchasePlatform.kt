/*
 * The store a purchase was made through, read from snake_case JSON names, with Unknown as the
 * Jackson default-value fallback.
 */
package nl.daldevio.android.purchases.models

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class PurchasePlatform {
    @JsonProperty("app_store")
    AppStore,
    @JsonProperty("play_store")
    PlayStore,
    @JsonProperty("simulated_store")
    SimulatedStore,
    @JsonEnumDefaultValue
    Unknown
}
