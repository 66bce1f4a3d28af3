/*
 * Helpers for reading Play Billing results and purchases. isSuccess checks for an OK response.
 * description gives a readable label for a response code, and both debugString and PurchaseError
 * messages use it. asPurchaseError turns a missing or failed result into a PurchaseError.
 */
package nl.daldevio.android.purchases.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import nl.daldevio.android.purchases.errors.PurchaseError

/**
 * A null result counts as a failure, so callers can test a result without checking it for null
 * first.
 */
val BillingResult?.isSuccess: Boolean
    get() = this != null && responseCode == BillingClient.BillingResponseCode.OK

val BillingResult.debugString: String
    get() = "responseCode=$description, message=$debugMessage"

@Suppress("ComplexMethod")
val BillingResult.description: String
    get() = when (responseCode) {
        -3 -> "Service timeout (-3)"
        -2 -> "Feature not supported (-2)"
        -1 -> "Service disconnected (-1)"
        0 -> "OK (0)"
        1 -> "User canceled (1)"
        2 -> "Service unavailable (2)"
        3 -> "Billing unavailable (3)"
        4 -> "Item unavailable (4)"
        5 -> "Developer error (5)"
        6 -> "Unknown error (6)"
        7 -> "Item already owned (7)"
        8 -> "Item not owned (8)"
        else -> "Unsupported response code: $this"
    }

/**
 * Null maps to BillingServiceUnavailable, and only cancel and already-owned get their own errors;
 * every other code, OK included, becomes UnexpectedBillingError.
 */
val BillingResult?.asPurchaseError: PurchaseError
    get() = when {
        this == null -> PurchaseError.BillingServiceUnavailable
        responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> PurchaseError.PurchaseCanceled
        responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> PurchaseError.ProductAlreadyOwned
        else -> PurchaseError.UnexpectedBillingError(this)
    }

val Purchase.isPurchased: Boolean
    get() = purchaseState == Purchase.PurchaseState.PURCHASED

val Purchase.isUnacknowledged: Boolean
    get() = !isAcknowledged
