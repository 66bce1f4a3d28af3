/*
 * Holds an account's identity, active subscription products and available verification methods.
 */
package nl.daldevio.android.energy.io

data class AccountDeletePrepareResult(
    val accountUuid: String,
    val accountEmail: String,
    val activeSubscriptionProducts: List<String>,
    val verificationMethods: List<String>
)
