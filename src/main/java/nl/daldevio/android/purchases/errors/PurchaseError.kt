/*
 * A closed set of purchase-flow failures; because they extend IllegalStateException they can be
 * thrown directly, and a when over PurchaseError needs no else branch.
 */
package nl.daldevio.android.purchases.errors

import com.android.billingclient.api.BillingResult
import nl.daldevio.android.purchases.billing.description

sealed class PurchaseError(message: String) : IllegalStateException(message) {

    object BillingServiceUnavailable : PurchaseError("The Google Play Billing service is not ready")

    /**
     * The message embeds BillingResult.description; for example, response code 5 gives "Unexpected
     * error: Developer error (5)".
     */
    class UnexpectedBillingError(response: BillingResult)
        : PurchaseError("Unexpected error: ${response.description}")

    object UnexpectedPurchase : PurchaseError("The Google Play purchase does not match the pending purchase")

    class InvalidStoreItem : PurchaseError("Invalid token in StoreItem")

    object PendingPurchaseUnavailable : PurchaseError("Pending purchase is incomplete or invalid")

    object PurchaseCanceled : PurchaseError("Purchase was canceled")

    object ProductAlreadyOwned : PurchaseError("Google account already owns this product")
}
