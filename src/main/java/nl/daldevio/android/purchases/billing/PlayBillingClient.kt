package nl.daldevio.android.purchases.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onFailure
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A helper class to make working with the Google Play billing API easier.
 */
class PlayBillingClient(context: Context): BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * Using the application context keeps the client from holding on to an Activity. This class is
     * the listener that receives purchase updates.
     */
    private val billingClient = BillingClient.newBuilder(context.applicationContext)
        .enablePendingPurchases(
            PendingPurchasesParams
                .newBuilder()
                .enableOneTimeProducts()
                .build()
        ).setListener(this)
        .build()

    /**
     * A channel that provides the user provided result from a purchase call.
     */
    private var purchaseResultChannel = Channel<BillingResult?>(Channel.CONFLATED)

    /**
     * A channel that provides a list of purchases when the item ownership changes, for example because an item was
     * purchased by the user, or refunded by Google. The user could have also purchased the item with another device.
     */
    val purchaseUpdateChannel = Channel<List<Purchase>?>(Channel.CONFLATED)

    /**
     * An observable list of active subscription purchases
     */
    val purchases = MutableLiveData<List<Purchase>>()

    val isReady get() = billingClient.isReady

    private val connectRetryCount = AtomicInteger()
    private val connectRetryMax = 5 // Will stop trying to reconnect after this many retries
    private val connectRetryDelay = 500L // Time to wait (in ms) until the next reconnect attempt

    // Lifecycle

    init {
        connectBillingClient() // TODO: Can we fire this off asynchronously?
    }


    /**
     * Attempts to connect to the billing client. Will try to reconnect if the client isn't already available.
     */
    private fun connectBillingClient() {
        // startConnection is skipped when the client is already ready, so a delayed retry that
        // fires after a reconnect does nothing.
        Log.i(TAG, "Connecting billing client...")
        (if (!billingClient.isReady) billingClient else null)?.startConnection(this)
    }

    // BillingClientStateListener

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // The counter is reset on every setup result, successful or not, so each later disconnect
        // starts a fresh retry sequence.
        connectRetryCount.set(0)
        if (billingResult.isSuccess) {
            Log.i(TAG, "Successfully initialized billing client.")
            Log.i(TAG, "Client ready: ${billingClient.isReady}")

            Log.d(TAG, "Querying subscription purchases...")
            // runBlocking holds the callback's thread until the subscription query returns and the
            // list has been posted.
            runBlocking {
                val result = billingClient.queryPurchasesAsync(
                    QueryPurchasesParams
                        .newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
                updatePurchases(result.purchasesList)
            }
        } else {
            Log.e(TAG, "Failed to initialize billing client: ${billingResult.description}")
        }
    }

    override fun onBillingServiceDisconnected() {
        // getAndIncrement compares the count from before the increment. With connectRetryMax 5,
        // counts 0 through 5 still reconnect, which allows up to six attempts.
        if (connectRetryCount.getAndIncrement() > connectRetryMax) {
            Log.e(TAG, "Billing client disconnected. Reached maximum number of retries.")
            return
        }
        Log.w(TAG, "Billing client disconnected, will reconnect in ${connectRetryDelay}ms..")
        CoroutineScope(Job() + Dispatchers.Main).launch {
            delay(connectRetryDelay)
            connectBillingClient()
        }
    }

    // PurchasesUpdatedListener

    override fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: List<Purchase>?) {
        Log.i(TAG, "Purchases updated (callback): ${billingResult.debugString} Purchases: $purchaseList")

        // Update our own list of purchases if successful.
        if (billingResult.isSuccess && purchaseList != null) {
            Log.d(TAG, "Updating internal purchase list...")
            updatePurchases(purchaseList)

            // Inform interested observers of the updated purchases
            purchaseUpdateChannel.trySend(purchaseList)
        }

        Log.d(TAG, "Offering billing result to channel: ${billingResult.debugString}")
        // This is sent for every result, including failures and cancellations, so the receive() in
        // launchBillingFlow always resumes once a flow has started.
        purchaseResultChannel.trySend(billingResult).onFailure { Log.e(TAG, "Failed to offer purchase result to channel.") }
    }

    // Billing calls

    suspend fun queryProductDetails(params: QueryProductDetailsParams): List<ProductDetails> = suspendCoroutine { continuation -> // TODO: result type should allow for failure
        billingClient.queryProductDetailsAsync(params) { _, list ->
            continuation.resume(list.toList())
        }
    }

    /**
     * Can be used from a coroutine to launch a billing flow from an activity.
     */
    suspend fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult? {
        // Both channels are conflated and hold at most one element, so the two tryReceive calls
        // below empty them. Otherwise receive() could return a result left over from an earlier
        // flow.
        Log.i(TAG, "Launching purchase flow: $params (from $activity)")

        // Clear any pending purchase results or purchase list updates
        Log.w(TAG, "Removed a dangling message from the purchase result channel: ${purchaseResultChannel.tryReceive().getOrNull()}")
        Log.w(TAG, "Removed a dangling purchase list from the update channel: ${purchaseUpdateChannel.tryReceive().getOrNull()}")

        // Launch purchase flow
        if (!billingClient.isReady) {
            // Returning null, rather than a BillingResult, means no flow was attempted because the
            // client is not connected.
            Log.e(TAG, "The billing client is not ready. Can't launch billing flow.")
            return null
        }
        val result = billingClient.launchBillingFlow(activity, params)
        if (!result.isSuccess) {
            Log.w(TAG, "The billing flow could not be started: $result")
            return result
        }

        // Wait for the result of the billing flow
        return purchaseResultChannel.receive()
    }


    // Private functions

    private fun updatePurchases(purchasesList: List<Purchase>) {
        Log.d(TAG, "Purchases updated: ${purchasesList.size} purchase(s)")
        // Unacknowledged purchases are only logged here; the full list is posted unchanged.
        val unacknowledged = purchasesList.filter { !it.isAcknowledged }
        if (unacknowledged.isNotEmpty()) {
            Log.d(TAG, "Unacknowledged purchases: ${unacknowledged.mapNotNull { it.orderId }.joinToString()}")
        }
        // postValue may be called from any thread. If several values are posted before the main
        // thread runs, observers see only the latest.
        purchases.postValue(purchasesList)
    }


    companion object {
        const val TAG = "PlayBillingClient"
    }
}
