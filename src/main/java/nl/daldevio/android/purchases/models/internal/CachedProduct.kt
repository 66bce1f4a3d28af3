package nl.daldevio.android.purchases.models.internal

import android.os.SystemClock
import nl.daldevio.android.purchases.models.Product

/**
 * A wrapper for [Product] objects that adds caching information (creation timestamp and time-to-live).
 * This allows products to be cached with an expiration policy.
 */
internal data class CachedProduct(
        val product: Product,
        private val timeToLiveMillis: Long = 30_000 //30 seconds
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts again at age
     * zero. The monotonic clock keeps wall-clock changes from affecting expiry.
     */
    private val creationTimestamp: Long = SystemClock.elapsedRealtime()

    private val ageMillis : Long
        get() = SystemClock.elapsedRealtime() - creationTimestamp

    /**
     * The bound is inclusive: with the default 30000 ms TTL, an entry aged exactly 30000 ms is
     * still valid.
     */
    val isValid : Boolean
        get() = timeToLiveMillis >= ageMillis

    override fun toString(): String {
        return "CachedProduct(age=$ageMillis, ttl=$timeToLiveMillis, isValid=$isValid): $product"
    }
}
