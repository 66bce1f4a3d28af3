/*
 * Declares the Retrofit calls to a purchases backend: fetch a Play Store product, create a
 * subscription from a NewPurchase, then activate or delete it by its identifier.
 */
package nl.daldevio.android.purchases.api

import nl.daldevio.android.purchases.models.Product
import nl.daldevio.android.purchases.models.PurchasePlatform
import nl.daldevio.android.purchases.models.SubscriptionPurchase
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PurchaseApi {

    /**
     * Request body for createSubscription; platform defaults to PlayStore when not given.
     */
    data class NewPurchase(
        val homeId: Int,
        val productIdentifier: String,
        val platform: PurchasePlatform = PurchasePlatform.PlayStore,
        val appIdentifier: String,
        val appVersion: String,
    )

    data class Payment(
        val platformProduct: String,
        val fetchToken: String,
    )

    /**
     * The platform is fixed in the query string, so every call asks for the Play Store product.
     */
    @GET("products/{identifier}?platform=play_store")
    suspend fun getProduct(@Path("identifier") identifier: String): Product

    @POST("subscriptions/{identifier}/activate")
    suspend fun activateSubscription(@Path("identifier") purchaseIdentifier: String, @Body payment: Payment): SubscriptionPurchase

    @POST("subscriptions")
    suspend fun createSubscription(@Body purchase: NewPurchase): SubscriptionPurchase

    /**
     * Returns the raw Response so callers can check the status without parsing a body.
     */
    @DELETE("subscriptions/{identifier}")
    suspend fun revokePendingSubscription(@Path("identifier") purchaseIdentifier: String): Response<Unit>
}
