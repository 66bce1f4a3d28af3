/*
 * Subscription purchase states read from snake_case JSON names, for example in_grace_period
 * becomes InGracePeriod. When the Jackson mapper enables default enum values, any status it does
 * not recognize becomes Unknown instead of failing deserialization.
 */
package nl.daldevio.android.purchases.models

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class PurchaseStatus {
    @JsonProperty("pending")
    Pending,
    @JsonProperty("active")
    Active,
    @JsonProperty("canceled")
    Canceled,
    @JsonProperty("in_grace_period")
    InGracePeriod,
    @JsonProperty("billing_hold")
    BillingHold,
    @JsonProperty("recovery_hold")
    RecoveryHold,
    @JsonProperty("expired")
    Expired,
    @JsonProperty("refunded")
    Refunded,
    @JsonProperty("replaced")
    Replaced,
    @JsonProperty("revoked")
    Revoked,
    @JsonEnumDefaultValue
    Unknown
}
