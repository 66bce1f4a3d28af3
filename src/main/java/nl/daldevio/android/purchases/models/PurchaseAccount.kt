/*
 * The account behind a purchase; Product matches active purchases by its email.
 */
package nl.daldevio.android.purchases.models

data class PurchaseAccount(
    val uuid: String,
    val email: String,
    val name: String
)
