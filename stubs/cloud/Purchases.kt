// Stand-in for the purchases API (test class path only): products with the purchases of the account and its homes, and
// subscriptions that are created pending, activated and revoked. There is no store on this host, so no payment
// can be verified: activation succeeds only for a payment that test code registered (see [PurchasesRoutes.storePaid])
// or a purchase that test code made active ([PurchasesRoutes.makeActive]). The app alone stays unpaid.
package stubs.cloud

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID

class CloudPurchase {
    var identifier: String = ""
    var productIdentifier: String = ""
    var homeId: Int = 0
    var accountEmail: String = ""
    /** pending|active|canceled|in_grace_period|billing_hold|recovery_hold|expired|refunded|replaced|revoked */
    var status: String = "pending"
    var platform: String = "play_store"
    var createdAt: Long = 0
    var purchasedAt: Long? = null
    var expiresAt: Long? = null
    var originalTransactionId: String? = null
    var latestTransactionId: String? = null

    /** Entitled while active, canceled or in grace, until the expiry date passes. */
    fun isActive(now: Long = System.currentTimeMillis()): Boolean =
        status in setOf("active", "canceled", "in_grace_period") && (expiresAt ?: Long.MAX_VALUE) > now
}

class PurchasesData {
    /** Product identifier -> the store items (platform products) that sell it. */
    var products: MutableMap<String, MutableList<String>> =
        linkedMapOf("nl.daldevio.energy.plus" to mutableListOf("nl.daldevio.energy.plus.monthly"))
    var purchases: MutableList<CloudPurchase> = mutableListOf()
    /** Payment tokens the (absent) store would confirm: platform product by token. Only test code adds to it. */
    var paidTokens: MutableMap<String, String> = linkedMapOf()
}

object PurchasesRoutes : CloudPart {
    private const val MONTH = 30L * 24 * 3600 * 1000

    fun data(cloud: Cloud): PurchasesData = cloud.store.section("purchases") { PurchasesData() }

    /** The home has an entitling purchase of any product (GraphQL `Home.hasEnergyPlus`, registered by the homes part). */
    fun hasEnergyPlus(cloud: Cloud, homeId: Int): Boolean = cloud.locked {
        data(cloud).purchases.any { it.homeId == homeId && it.isActive() }
    }

    /** Test code only: the store confirms a payment with [token] for [platformProduct]. */
    fun storePaid(cloud: Cloud, token: String, platformProduct: String) = cloud.locked {
        data(cloud).paidTokens[token] = platformProduct
        cloud.store.save()
    }

    /** Test code only: an active purchase of [productIdentifier] for [homeId] by [email] until [expiresAt]. */
    fun makeActive(
        cloud: Cloud, homeId: Int, email: String, expiresAt: Long,
        productIdentifier: String = "nl.daldevio.energy.plus",
    ): CloudPurchase = cloud.locked {
        val now = System.currentTimeMillis()
        CloudPurchase().apply {
            identifier = UUID.randomUUID().toString()
            this.productIdentifier = productIdentifier
            this.homeId = homeId
            accountEmail = email.lowercase()
            status = "active"
            createdAt = now
            purchasedAt = now
            this.expiresAt = expiresAt
            originalTransactionId = "test-$identifier"
            latestTransactionId = originalTransactionId
            data(cloud).purchases += this
            cloud.store.save()
        }
    }

    private fun iso(time: Long?): String? = time?.let {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(it))
    }

    private fun Call.wire(p: CloudPurchase): Map<String, Any?> {
        val owner = cloud.accounts.accounts[p.accountEmail]
        return mapOf(
            "identifier" to p.identifier,
            "homeId" to p.homeId,
            "status" to p.status,
            "isActive" to p.isActive(),
            "platform" to p.platform,
            "account" to mapOf("uuid" to owner?.uuid.orEmpty(), "email" to p.accountEmail, "name" to owner?.name.orEmpty()),
            "createdAt" to iso(p.createdAt),
            "purchasedAt" to iso(p.purchasedAt),
            "expiresAt" to iso(p.expiresAt),
            "originalTransactionId" to p.originalTransactionId,
            "latestTransactionId" to p.latestTransactionId,
        )
    }

    private fun Call.ownPurchase(): CloudPurchase =
        data(cloud).purchases.firstOrNull { it.identifier == param("id") && it.accountEmail == account.email }
            ?: fail(404, "Unknown subscription")

    override fun install(cloud: Cloud) {
        // How far back the home's history goes: all of it with Energy+, else one year.
        cloud.gql.home("navigationStartDate") {
            if (hasEnergyPlus(cloud, homeId)) "2000-01-01" else java.time.LocalDate.now().minusYears(1).toString()
        }

        cloud.route("GET", "/purchases/products/{id}") {
            val id = param("id")
            val homeIds = HomesData.of(cloud).homesOf(account).map { it.id }.toSet()
            val items = data(cloud).products[id] ?: fail(404, "Unknown product")
            val platform = query("platform") ?: "play_store"
            json(
                mapOf(
                    "kind" to "home_product",
                    "identifier" to id,
                    "platformProducts" to if (platform == "play_store") items else emptyList(),
                    "purchases" to data(cloud).purchases
                        .filter { it.productIdentifier == id && (it.accountEmail == account.email || it.homeId in homeIds) }
                        .map { wire(it) },
                )
            )
        }

        cloud.route("POST", "/purchases/subscriptions") {
            val body = bodyJson()
            val product = body.path("productIdentifier").asText()
            val homeId = body.path("homeId").asInt()
            if (product !in data(cloud).products) fail(404, "Unknown product")
            if (HomesData.of(cloud).home(homeId)?.hasMember(account) != true) fail(404, "Unknown home")
            if (data(cloud).purchases.any { it.homeId == homeId && it.productIdentifier == product && it.isActive() }) {
                fail(409, "The home already has this subscription")
            }
            val purchase = CloudPurchase().apply {
                identifier = UUID.randomUUID().toString()
                productIdentifier = product
                this.homeId = homeId
                accountEmail = account.email
                platform = body.path("platform").asText("play_store")
                createdAt = System.currentTimeMillis()
            }
            data(cloud).purchases += purchase
            json(wire(purchase), 201)
        }

        cloud.route("POST", "/purchases/subscriptions/{id}/activate") {
            val purchase = ownPurchase()
            if (purchase.status != "pending") fail(409, "The subscription is not pending")
            val body = bodyJson()
            val token = body.path("fetchToken").asText()
            val platformProduct = body.path("platformProduct").asText()
            // No store can confirm the payment here: only a payment registered by test code counts.
            if (data(cloud).paidTokens[token] != platformProduct ||
                platformProduct !in data(cloud).products[purchase.productIdentifier].orEmpty()
            ) fail(402, "The payment could not be verified")
            val now = System.currentTimeMillis()
            purchase.status = "active"
            purchase.purchasedAt = now
            purchase.expiresAt = now + MONTH
            purchase.originalTransactionId = purchase.originalTransactionId ?: token
            purchase.latestTransactionId = token
            json(wire(purchase))
        }

        cloud.route("DELETE", "/purchases/subscriptions/{id}") {
            val purchase = ownPurchase()
            if (purchase.status != "pending") fail(409, "Only a pending subscription can be revoked")
            purchase.status = "revoked"
            status(204)
        }
    }
}
