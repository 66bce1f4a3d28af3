/*
 * Wraps Play Billing ProductDetails for one product identifier, copying the id, title,
 * description, price, period and offer token into plain fields when the item is constructed.
 */
package nl.daldevio.android.purchases.models

import com.android.billingclient.api.ProductDetails

data class StoreItem(
    val productIdentifier: String,
    internal val details: ProductDetails
) {
    val platformProduct: String = details.productId
    val localizedTitle: String = details.title
    val localizedDescription: String = details.description
    /**
     * Price and period come from the first pricing phase of the first subscription offer, and are
     * null when there is no offer or no pricing phase.
     */
    val formattedPrice: String? = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
    val subscriptionPeriod: String? = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.billingPeriod
    /**
     * The offer token of that same first offer, which is null when no subscription offer exists.
     */
    val token: String? = details.subscriptionOfferDetails?.firstOrNull()?.offerToken

    override fun toString() = "HWSStoreItem for $productIdentifier: " + 
        "localizedTitle='$localizedTitle', "+
        "subscriptionPeriod='$subscriptionPeriod', " +
        "localizedDescription='$localizedDescription', " +
        "formattedPrice='$formattedPrice', " +
        "listingDetails=$details)"
}
