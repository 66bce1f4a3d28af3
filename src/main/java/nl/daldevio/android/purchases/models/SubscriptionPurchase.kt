/*
 * Holds one subscription purchase for a home: its status, platform, account, timestamps and
 * transaction ids, plus a readable multi-line summary.
 */
package nl.daldevio.android.purchases.models

import java.util.Date

/**
 * debugDescription defaults to text built from the other constructor values, so copy() keeps the
 * old text unless it is passed again; it also takes part in equals and hashCode.
 */
data class SubscriptionPurchase(
    val identifier : String,
    val homeId : Int,
    val status : PurchaseStatus,
    val isActive: Boolean,
    val platform: PurchasePlatform,
    val account : PurchaseAccount,
    val createdAt: Date,
    val purchasedAt: Date?,
    val expiresAt: Date?,
    val originalTransactionId : String?,
    val latestTransactionId: String?,
    val debugDescription : String = """
        Purchase ${identifier}:
           Home:        $homeId
           IsActive:    $isActive
           Status:      $status
           PurchasedAt: $purchasedAt
           ExpiresAt:   $expiresAt
           Platform:    $platform
           Account:     $account
    """.trimIndent()
)
