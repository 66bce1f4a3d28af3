/*
 * Keeps one in-flight purchase in private SharedPreferences so that it can be read back later.
 * createAndPersist builds an instance and writes its three strings, fromPersistence reads them
 * back, and dropPersistence empties the store. Only one pending purchase fits, because every write
 * uses the same three keys and overwrites the previous values.
 */
package nl.daldevio.android.purchases.models.internal

import android.content.Context

internal data class PendingPurchase(val productIdentifier : String,
                                    val platformProduct : String,
                                    val purchaseIdentifier : String)
{
    companion object {
        private const val PREF_NAME = "HWSPendingPurchase"
        private const val KEY_PRODUCT_IDENTIFIER = "productIdentifier"
        private const val KEY_PLATFORM_PRODUCT = "platformProduct"
        private const val KEY_PURCHASE_IDENTIFIER = "purchaseIdentifier"

        fun fromPersistence(context: Context) : PendingPurchase? {
            val sharedPreferences = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE) ?: return null
            // Any missing key returns null, so a partly written record counts as no pending
            // purchase.
            val productIdentifier = sharedPreferences.getString(KEY_PRODUCT_IDENTIFIER, null) ?: return null
            val platformProduct = sharedPreferences.getString(KEY_PLATFORM_PRODUCT, null) ?: return null
            val purchaseIdentifier = sharedPreferences.getString(KEY_PURCHASE_IDENTIFIER, null) ?: return null
            return PendingPurchase(productIdentifier, platformProduct, purchaseIdentifier)
        }

        /**
         * Create a new instance and persist it.
         * @return The created pending purchase instance
         */
        fun createAndPersist(
            context: Context,
            productIdentifier: String,
            platformProduct: String,
            purchaseIdentifier: String
        ): PendingPurchase {
            val pending = PendingPurchase(productIdentifier, platformProduct, purchaseIdentifier)
            // The Boolean from persist is ignored, so the instance is returned even when nothing
            // was stored.
            pending.persist(context)
            return pending
        }
    }

    fun persist(context: Context) : Boolean {
        val sharedPreferences = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE) ?: return false
        val editor = sharedPreferences.edit()
        editor.putString(KEY_PRODUCT_IDENTIFIER, this.productIdentifier)
        editor.putString(KEY_PLATFORM_PRODUCT, platformProduct)
        editor.putString(KEY_PURCHASE_IDENTIFIER, purchaseIdentifier)
        // apply() writes to disk in the background, so returning true only means the edit was
        // queued.
        editor.apply()
        return true
    }

    fun dropPersistence(context: Context) : Boolean {
        val sharedPreferences = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE) ?: return false
        val editor = sharedPreferences.edit()
        // This removes every key in the preferences file, whichever instance calls it.
        editor.clear() // clearing the whole thing
        editor.apply()
        return true
    }
}
