/*
 * A product with its platform product ids and subscription purchases. Lookups return the first
 * active purchase for a home id or an account email, and store items are fetched through
 * PurchaseManager.
 */
package nl.daldevio.android.purchases.models

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import nl.daldevio.android.purchases.PurchaseManager

data class Product(
    val kind: Kind,
    val identifier: String,
    val platformProducts: List<String>,
    val purchases: List<SubscriptionPurchase>
) {
    /**
     * This is built once at construction, with each purchase on its own "- " line; for example,
     * two purchases A and B give "\n- A\n- B\n".
     */
    val debugDescription = """
        Product 
        - Kind:             $kind
        - Identifier:       $identifier
        - PlatformProducts: $platformProducts
        Purchases:
    """.trimIndent() + purchases.joinToString("\n- ", "\n- ", "\n") { 
        it.debugDescription 
    }

    fun activePurchaseForHome(homeId: Int) = purchases.firstOrNull { it.isActive && it.homeId == homeId }

    fun activePurchaseForEmail(email: String) = purchases.firstOrNull { 
        it.isActive && it.account.email == email 
    }

    suspend fun getStoreItems() = PurchaseManager.getStoreItems(this)

    /**
     * Unknown is the Jackson fallback for unrecognized kind values when the mapper enables default
     * enum values.
     */
    enum class Kind {
        @JsonProperty("home_product")
        HomeProduct,
        @JsonEnumDefaultValue
        Unknown
    }
}
