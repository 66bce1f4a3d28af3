/*
 * Ties subscription lookups and purchases to a VirtualHome. Each suspend call first runs
 * throwIfNotSaved, then asks PurchaseManager for the product or the purchase, keyed by the home's
 * id.
 */
package nl.daldevio.android.purchases.home

import android.app.Activity
import nl.daldevio.android.homemanager.models.VirtualHome
import nl.daldevio.android.purchases.PurchaseManager
import nl.daldevio.android.purchases.models.Product
import nl.daldevio.android.purchases.models.StoreItem
import nl.daldevio.android.purchases.models.SubscriptionPurchase

suspend fun VirtualHome.activePurchase(productIdentifier: String): SubscriptionPurchase? {
    throwIfNotSaved()
    val product = PurchaseManager.getProduct(productIdentifier)
    return product.activePurchaseForHome(this)
}

suspend fun VirtualHome.purchaseItem(activity: Activity, item: StoreItem): Product {
    throwIfNotSaved()
    return PurchaseManager.purchaseItem(activity, item, id)
}

/**
 * Matches by the home's id only, giving the first active purchase or null.
 */
fun Product.activePurchaseForHome(home: VirtualHome) = activePurchaseForHome(home.id)
