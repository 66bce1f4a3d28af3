/*
 * Tracks whether the current home has an active Energy Plus subscription and keeps the answer in
 * three places: the last purchase in memory, a flag in stored preferences, and a LiveData for
 * observers. Lookups go through getSubscriptionPurchase, which retries failed fetches and caches
 * the result. checkSubscriptionStatus builds on it to write the preference and the LiveData.
 * hasEnergyPlus answers from the stored flag when it exists and refreshes in the background.
 * purchaseProduct writes the same three places after a purchase, and reset clears them.
 */
package nl.daldevio.android.energy.settings.energyplus

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.utilities.AsyncOperationSupport
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.purchases.PurchaseManager
import nl.daldevio.android.purchases.errors.PurchaseError
import nl.daldevio.android.purchases.models.SubscriptionPurchase
import retrofit2.HttpException
import java.net.UnknownHostException

object EnergyPlus {

    /**
     * The retry counters start at 0 and stop once they reach 3, so a lookup makes at most four
     * attempts before it gives up with null or false.
     */
    private const val MAX_RETRIES = 3

    /**
     * Set by purchaseProduct and getSubscriptionPurchase, even to null, and cleared by reset.
     */
    private var subscriptionPurchase: SubscriptionPurchase? = null

    /**
     * Updated with postValue, so background coroutines can write to it.
     */
    val currentHomeHasEnergyPlusLiveData = MutableLiveData<Boolean>()
    private val TAG = EnergyPlus::class.simpleName

    fun <T> checkSubscription(
        activity: T,
        contract: ActivityResultLauncher<SubscriptionResultInput>,
        showPage: EnergyPlusFeature = EnergyPlusFeature.EnergyPlus
    ) where T : AppCompatActivity, T : DialogSupport, T : AsyncOperationSupport {
        activity.launchOperation(false) {
            val subscription = getSubscriptionPurchase()
            // The third argument only checks that a purchase exists, so it is true even when that
            // purchase is not active.
            contract.launch(
                SubscriptionResultInput(
                    true,
                    showPage,
                    subscription != null
                )
            )
        }
    }

    fun checkSubscription(
        activity: FragmentActivity,
        contract: ActivityResultLauncher<SubscriptionResultInput>,
        showPage: EnergyPlusFeature = EnergyPlusFeature.EnergyPlus
    ) {
        // Runs in lifecycleScope, so the launcher is not called if the activity is destroyed
        // before the lookup finishes.
        activity.lifecycleScope.launch {
            val subscription = getSubscriptionPurchase()
            contract.launch(
                SubscriptionResultInput(
                    true,
                    showPage,
                    subscription != null
                )
            )
        }
    }


    suspend fun purchaseProduct(
        platformProduct: String,
        homeId: Int,
        activity: AppCompatActivity
    ): SubscriptionPurchase? {
        try {
            val product = PurchaseManager.getProduct("nl.daldevio.energy.plus")
            val price = product.getStoreItems()
                .first { it.platformProduct == platformProduct }
            val purchasedProduct = PurchaseManager.purchaseItem(activity, price, homeId)
            val subscription = purchasedProduct.activePurchaseForHome(homeId)
            subscriptionPurchase = subscription
            val energyPlusActive = subscription?.isActive == true
            App.instance?.storedPreferences?.hasEnergyPlus = energyPlusActive
            currentHomeHasEnergyPlusLiveData.postValue(energyPlusActive)
            return subscription

        } catch (e: Throwable) {
            e.fillInStackTrace()
            e.printStackTrace()
            shouldRecordException(e)
            // Only these types reach the caller. Any other failure is swallowed, the function
            // returns null, and the cached state stays as it was.
            if (e is HttpException
                || e is NoSuchElementException
                || e is UnknownHostException
                || e is PurchaseError.BillingServiceUnavailable
                || e is PurchaseError.UnexpectedBillingError
            ) throw e
        }
        return null
    }

    private fun shouldRecordException(it: Throwable) {
        // Crashlytics receives only unexpected billing errors and HTTP 409 responses. Every other
        // failure is only printed.
        if (it is PurchaseError.UnexpectedBillingError || (it is HttpException && it.code() == 409)) {
            FirebaseCrashlytics.getInstance().setCustomKey("Exception", it.javaClass.simpleName)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    /**
     * When a stored flag exists, it is returned at once and an unscoped IO coroutine rechecks, so
     * the LiveData may change after this returns. Without a stored flag, the caller waits through
     * up to four fetch attempts.
     */
    suspend fun hasEnergyPlus(): Boolean {
        // Check if cached value exists
        App.instance?.storedPreferences?.hasEnergyPlus?.let { cachedValue ->
            currentHomeHasEnergyPlusLiveData.postValue(cachedValue)
            // Launch a coroutine to update the live data in the background
            CoroutineScope(Dispatchers.IO).launch { checkSubscriptionStatus() }
            return cachedValue
        } ?: run {
            // If no cached value exists, perform the actual check
            return checkSubscriptionStatus()
        }
    }

    private suspend fun checkSubscriptionStatus(retryCount: Int = 0): Boolean {
        try {
            val product = getSubscriptionPurchase()
            // A null purchase counts as inactive, so a lookup that fails every retry stores and
            // posts false.
            val energyPlusActive = product?.isActive == true
            App.instance?.storedPreferences?.hasEnergyPlus = energyPlusActive
            currentHomeHasEnergyPlusLiveData.postValue(energyPlusActive)
            return energyPlusActive
        } catch (e: Throwable) {
            // Retry up to MAX_RETRIES times after the first attempt
            if (retryCount < MAX_RETRIES) {
                // Retry the function recursively
                return checkSubscriptionStatus(retryCount + 1)
            }
        }
        return false
    }

    /**
     * Once a purchase is cached, no fetch happens until reset or a later lookup replaces it.
     */
    suspend fun getEnergyPlusSubscription() =
        subscriptionPurchase ?: getSubscriptionPurchase()


    private suspend fun getSubscriptionPurchase(retryCount: Int = 0): SubscriptionPurchase? {
        try {
            val product = PurchaseManager.getProduct("nl.daldevio.energy.plus")
            val subscription =
                product.activePurchaseForHome(App.instance?.storedPreferences?.currentHomeId!!)
            subscriptionPurchase = subscription
            return subscription

        } catch (e: Throwable) {
            // Retry up to MAX_RETRIES times after the first attempt
            if (retryCount < MAX_RETRIES) {
                // Retry the function recursively
                return getSubscriptionPurchase(retryCount + 1)
            }
        }
        return null
    }

    fun reset() {
        subscriptionPurchase = null
        // The flag is set to null rather than false, so the next hasEnergyPlus call takes the
        // uncached path and waits for a real check.
        App.instance?.storedPreferences?.hasEnergyPlus = null
        currentHomeHasEnergyPlusLiveData.postValue(false)
    }
}
