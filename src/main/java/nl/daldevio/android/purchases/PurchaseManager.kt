/*
 * Runs subscription purchases end to end. Product definitions come from a purchase backend and are
 * kept in a memory cache, and store items come from a Play Billing subscription query. A purchase
 * is first registered with the backend and persisted as the pending purchase, and only then is the
 * billing flow launched. The resulting Play purchase is then matched and sent back to activate it.
 * isAwaitingPurchaseUpdate decides whether purchaseInteractively or the lifecycle observer handles
 * a purchase update. initialize must run before any other call because the lateinit fields are set
 * there.
 */
package nl.daldevio.android.purchases

import android.app.Activity
import android.app.Application
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams

import kotlinx.coroutines.launch

import nl.daldevio.android.networking.client.HttpClient
import nl.daldevio.android.networking.client.RetrofitClient
import nl.daldevio.android.networking.interceptor.ServerErrorReportInterceptor
import nl.daldevio.android.networking.json.HttpObjectMapper
import nl.daldevio.android.networking.util.BaseUrl
import nl.daldevio.android.purchases.api.PurchaseApi
import nl.daldevio.android.purchases.billing.PlayBillingClient
import nl.daldevio.android.purchases.billing.asPurchaseError
import nl.daldevio.android.purchases.billing.isPurchased
import nl.daldevio.android.purchases.billing.isSuccess
import nl.daldevio.android.purchases.billing.isUnacknowledged
import nl.daldevio.android.purchases.errors.PurchaseError
import nl.daldevio.android.purchases.models.Product
import nl.daldevio.android.purchases.models.StoreItem
import nl.daldevio.android.purchases.models.SubscriptionPurchase
import nl.daldevio.android.purchases.models.internal.CachedProduct
import nl.daldevio.android.purchases.models.internal.PendingPurchase
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.logging.LogFile
import nl.daldevio.android.shared.serverReports.ReportProcess

object PurchaseManager {

    /**
     * Logcat tag for the manager itself; the nested observer uses its own tag.
     */
    private const val TAG = "PurchaseManager"

    /**
     * Set in initialize; reading any lateinit field earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playBilling: PlayBillingClient
    private lateinit var appIdentifier: String
    /**
     * May stay null, in which case createSubscription sends "n/a" to the backend.
     */
    private var appVersion: String? = null

    /**
     * Keyed by product identifier; entries are returned only while CachedProduct.isValid holds,
     * and clearPendingPurchase removes the purchased product's entry so it is refetched.
     */
    private val productCache = mutableMapOf<String, CachedProduct>()

    /**
     * True only while purchaseInteractively runs; the observer reads it so the same update is not
     * activated by both paths.
     */
    var isAwaitingPurchaseUpdate = false
        private set

    private lateinit var applicationContext: Application

    /**
     * Nullable, so every log call uses ?. and logging does nothing until initialize creates the
     * file.
     */
    var logFile: LogFile? = null

    /**
     * Drops only cached products; the pending purchase is not touched.
     */
    fun clearCache() {
        logFile?.log("Clearing product cache...")
        productCache.clear()
    }

    /**
     * With skipCache true the cache is not read, but the fresh result is still stored, replacing
     * any old entry.
     */
    suspend fun getProduct(identifier: String, skipCache: Boolean = false): Product {
        if (!skipCache) {
            // Return valid cached product.
            productCache[identifier]?.let {
                if (it.isValid) {
                    logFile?.log("Using cached product for $identifier:\n${it.product.debugDescription}")
                    return it.product
                }
            }
        }

        logFile?.log("Getting product details $identifier from purchase API...")
        // runCatching here only adds logging and the cache write; getOrThrow rethrows the same
        // failure, and a failed fetch leaves the cache as it was.
        return kotlin.runCatching {
            getPurchaseApi().getProduct(identifier)
        }.onSuccess {
            logFile?.log("Received product details for $identifier:\n${it.debugDescription}")
            productCache[identifier] = CachedProduct(product = it)
        }.onFailure {
            logFile?.log("Failed to load product details for $identifier: $it")
        }.getOrThrow()
    }

    suspend fun getStoreItems(product: Product): List<StoreItem> {
        logFile?.log("Requesting store items for ${product.identifier} (${product.platformProducts})...")
        // Returns early without calling Play Billing, so callers get an empty list rather than an
        // error.
        if (product.platformProducts.isEmpty()) {
            logFile?.log("Failed: Product ${product.identifier} has no platform products.")
            return emptyList()
        }
        // One SUBS query entry per platform product id, e.g. two ids give one query with two
        // entries.
        val products = product.platformProducts
            .map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products.toList())
            .build()
        // Each returned detail is wrapped with the backend product identifier so later steps can
        // map it back.
        val result = playBilling.queryProductDetails(params)
            .map { StoreItem(product.identifier, it) }
        logFile?.log("Store items for ${product.identifier}: $result")
        return result
    }

    /**
     * The backend subscription is created before the pending purchase is persisted, so a backend
     * failure throws and leaves any earlier pending purchase in place.
     */
    suspend fun purchaseItem(activity: Activity, storeItem: StoreItem, homeId: Int): Product {
        val productIdentifier = storeItem.productIdentifier
        val platformProduct = storeItem.platformProduct
        logFile?.log("Purchasing item: $productIdentifier ($platformProduct)")

        if (pendingPurchase != null) {
            // If earlier purchase is still not resolved,
            // we "forget" it.
            logFile?.log("Warning: There already is a pending purchase: $pendingPurchase, it will be overwritten if the purchase is created with the backend.")
        }

        val purchase = kotlin.runCatching {
            createSubscription(homeId, productIdentifier)
        }.onFailure {
            logFile?.log("Failed to create subscription: $it")
            Log.e(TAG, "Failed to create subscription with backend: $it")
        }.getOrThrow()
        logFile?.log("Purchase created with backend: ${purchase.identifier}")

        // Persisted so initialize can reload it after a restart and the observer can still
        // activate it; this replaces any earlier pending purchase.
        pendingPurchase = PendingPurchase.createAndPersist(
            applicationContext,
            productIdentifier,
            platformProduct,
            purchase.identifier
        )
        logFile?.log("Registered pending purchase: $pendingPurchase")

        return purchaseInteractively(activity, storeItem)
    }

    private suspend fun purchaseInteractively(activity: Activity, storeItem: StoreItem): Product {
        // Set before the flow starts and reset in finally, so it returns to false on success, on
        // every throw and on cancellation.
        isAwaitingPurchaseUpdate = true
        try {
            //
            // Launch purchase flow, let the user buy something.
            //
            if (storeItem.token == null) {
                // A null offer token is rejected before anything is launched.
                logFile?.log("StoreItem ${storeItem.productIdentifier} has no token")
                throw PurchaseError.InvalidStoreItem()
            }
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(storeItem.details)
                    .setOfferToken(storeItem.token)
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            val result = playBilling.launchBillingFlow(activity, billingFlowParams)
            // On a failed launch the backend purchase is revoked and the pending purchase cleared
            // before the billing result is rethrown as a PurchaseError.
            if (!result.isSuccess) {
                revokePendingPurchase()
                throw result.asPurchaseError
            }

            //
            // Process next purchase update.
            //
            val updatedPurchases = playBilling.purchaseUpdateChannel.receive()
            // Suspends until the channel delivers the next update; a null list counts as empty,
            // which gives false and so UnexpectedPurchase.
            if (!activatePurchaseFromUpdate(updatedPurchases.orEmpty())) {
                throw PurchaseError.UnexpectedPurchase
            }

            logFile?.log("Purchase finished.")
            Log.i(TAG, "Purchase finished.")

            val productIdentifier = storeItem.productIdentifier
            // After a successful activation clearPendingPurchase has removed this product from the
            // cache, so this reads the updated product from the API.
            return getProduct(productIdentifier).also {
                logFile?.log("Purchased product:\n${it.debugDescription}")
            }
        } finally {
            isAwaitingPurchaseUpdate = false
        }
    }

    // region initialization

    var isInitialized = false
        private set

    /**
     * Context, log file, billing client and app identity are assigned on every call; only
     * restoring the pending purchase is guarded by isInitialized.
     */
    fun initialize(app: Application) {
        Log.i(TAG, "Initializing purchase manager...")
        applicationContext = app
        logFile = LogFile.create("purchase.log", context = applicationContext)
        playBilling = PlayBillingClient(applicationContext)
        appIdentifier = app.packageName
        appVersion = app.versionCode

        if (isInitialized) {
            return
        }

        logFile?.log("Purchase Manager initializing")
        logFile?.log("App: $appIdentifier $appVersion")
        // Reloads a purchase registered before the process last stopped, so a later update can
        // still activate it.
        val purchase = PendingPurchase.fromPersistence(app.applicationContext)
        logFile?.log("Pending purchase: $purchase")
        pendingPurchase = purchase
        isInitialized = true
    }

    // endregion
    // region Lifecycle Observer

    object LifecycleObserver : DefaultLifecycleObserver {

        const val TAG = "PurchaseLifecycle"

        /**
         * Watches billing purchases for the owner's lifetime and activates updates that arrive
         * outside purchaseInteractively. An update is skipped if it is empty, if there is no
         * pending purchase, or while the interactive flow is waiting, because that flow handles
         * the update itself. Activation runs in the owner's lifecycleScope, so it stops when the
         * owner is destroyed, and errors are only logged.
         */
        override fun onCreate(owner: LifecycleOwner) {
            val logPrefix = "[${owner.javaClass.simpleName}] "
            logFile?.log("Lifecycle created. Will observe purchases.", logPrefix)
            with(owner) {
                playBilling.purchases.observe(owner) { purchases ->
                    if (purchases.isEmpty()) {
                        Log.d(TAG, "Ignoring empty purchase update.")
                        return@observe
                    }
                    logFile?.log("Purchases (${purchases.size}):", logPrefix)
                    for (purchase in purchases) {
                        logFile?.log("- $purchase", logPrefix)
                    }

                    if (pendingPurchase == null) {
                        logFile?.log("There is no pending purchase, ignoring update.", logPrefix)
                        return@observe
                    }
                    if (isAwaitingPurchaseUpdate) {
                        logFile?.log(
                            "Manager is awaiting purchase details, ignoring update.",
                            logPrefix
                        )
                        return@observe
                    }

                    lifecycleScope.launch {
                        try {
                            logFile?.log(
                                "Asking purchase manager to activate purchases...",
                                logPrefix
                            )
                            activatePurchaseFromUpdate(purchases)
                        } catch (t: Throwable) {
                            logFile?.log("Failed: Caught exception: $t", logPrefix)
                            Log.e(TAG, "Failed to process purchases: $t")
                        }
                    }
                }
            }
        }
    }

    // endregion

    // region pending purchases

    private var pendingPurchase: PendingPurchase? = null

    /**
     * With no pending purchase this only sets the field to null; otherwise it also drops the
     * persisted copy and the product's cache entry.
     */
    private fun clearPendingPurchase() {
        pendingPurchase?.let { pending ->
            logFile?.log("Clearing pending purchase...")
            pending.dropPersistence(applicationContext)
            productCache.remove(pending.productIdentifier)
        }
        pendingPurchase = null
    }

    /**
     * Builds the backend request from the home, the product and the app identity captured in
     * initialize.
     */
    private suspend fun createSubscription(homeId: Int, productIdentifier: String): SubscriptionPurchase {
        val purchase = PurchaseApi.NewPurchase(
            homeId = homeId,
            productIdentifier = productIdentifier,
            appIdentifier = appIdentifier,
            appVersion = appVersion ?: "n/a"
        )
        logFile?.log("Creating subscription: $purchase")
        return getPurchaseApi().createSubscription(purchase)
    }

    /**
     * Keeps purchases that are unacknowledged, purchased and contain the pending platform product.
     * With exactly one match it activates that purchase on the backend, clears the pending
     * purchase and returns true. Zero or several matches return false and keep the pending
     * purchase. Having no pending purchase throws PendingPurchaseUnavailable.
     */
    internal suspend fun activatePurchaseFromUpdate(purchases: List<Purchase>): Boolean {
        logFile?.log("Processing updated purchase list: $purchases")
        // Get pending purchase.
        val pending = pendingPurchase ?: throw PurchaseError.PendingPurchaseUnavailable

        val purchaseIdentifier = pending.purchaseIdentifier

        // Filter unreported purchases. (ignore acknowledged and not purchased ones)
        val unreported = purchases
            .filter { it.isUnacknowledged }
            .filter { it.isPurchased }
            // Keep only purchases matching the pending platform product.
            .filter { it.getProducts().contains(pending.platformProduct) }

        // singleOrNull gives null for both zero and several matches; the isNotEmpty check below
        // tells the two apart, e.g. two matching entries log the "more than one" message.
        val purchase = unreported.singleOrNull()
        return if (purchase != null) {
            logFile?.log("Activating purchase $purchaseIdentifier with purchase: $purchase")
            val subscription =
                getPurchaseApi().activateSubscription(purchaseIdentifier, purchase.asPayment())

            logFile?.log("Activated purchase: $subscription")
            clearPendingPurchase()
            true
        } else {
            if (unreported.isNotEmpty()) {
                logFile?.log("Failed: There is more than one purchase matching $pending: $unreported")
            } else {
                logFile?.log("Failed: Update does not contain a purchase matching $pending.")
            }
            false
        }
    }

    /**
     * Sends the first product id of the purchase together with its purchase token.
     */
    private fun Purchase.asPayment(): PurchaseApi.Payment =
        this.getProducts().first().let {
            PurchaseApi.Payment(
                platformProduct = it,
                fetchToken = this.getPurchaseToken()
            )
        }

    /**
     * Returns without a request when nothing is pending; otherwise the pending purchase is cleared
     * whether or not the HTTP call succeeded.
     */
    private suspend fun revokePendingPurchase() {
        val purchaseIdentifier = pendingPurchase?.purchaseIdentifier ?: return
        val api = getPurchaseApi()
        val response = api.revokePendingSubscription(purchaseIdentifier)

        if (response.isSuccessful()) {
            logFile?.log("Successfully revoked purchase.")
        } else {
            logFile?.log("Failed to revoke purchase $purchaseIdentifier: HTTP ${response.code()}")
        }

        clearPendingPurchase()
    }

    //
    // region API
    //

    private fun getPurchaseApi(): PurchaseApi {
        val api = PurchaseApi::class
        val baseUrl = BaseUrl.purchases
        // The client key joins the API class name and base URL; the builder makes a Retrofit
        // PurchaseApi on the base URL's HTTP client with a server error report interceptor added.
        return AppContext.clientProvider.getClient(api.java.simpleName + baseUrl) {
            // Call site reported along with server errors.
            val element = Throwable().stackTrace[3]
            val client = HttpClient.clientForBaseUrl(baseUrl)
                .newBuilder()
                .addInterceptor(ServerErrorReportInterceptor(ReportProcess.RestRequest, element))
                .build()
            RetrofitClient.buildRetrofit(baseUrl, client, HttpObjectMapper).create(api.java)
        }
    }

    // endregion
}
