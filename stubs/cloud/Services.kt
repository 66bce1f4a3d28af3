// Stand-in for the small cloud services (test class path only): mailing, account deletion, push registry,
// error reports, redirect and its local pages.
package stubs.cloud

import java.time.Instant
import java.util.UUID

class MailPreferences {
    var mailings: MutableMap<String, Boolean> = linkedMapOf("energy_app_updates" to false)
    var platforms: MutableMap<String, Boolean> = linkedMapOf("android" to false)
    var language: String = "en"
}

class DeletionRequest {
    var identifier: String = ""
    var email: String = ""
    var accountUuid: String = ""
    var status: String = "created"
    var requestedAt: String = ""
}

class ServicesData {
    /** By account email. */
    var mailing: MutableMap<String, MailPreferences> = linkedMapOf()
    var deletions: MutableMap<String, DeletionRequest> = linkedMapOf()
    /** "app/persistent id" -> {protocol, token, name, account}. */
    var pushRegistry: MutableMap<String, Map<String, String?>> = linkedMapOf()
    var reports: MutableList<Map<String, Any?>> = mutableListOf()
}

object ServiceRoutes : CloudPart {
    override fun install(cloud: Cloud) {
        fun data() = cloud.store.section("services") { ServicesData() }

        // Mailing preferences of the signed-in account.
        cloud.route("GET", "/mailManager/email-preferences") {
            json(data().mailing.getOrPut(account.email) { MailPreferences() })
        }
        cloud.route("POST", "/mailManager/email-preferences") {
            val prefs = data().mailing.getOrPut(account.email) { MailPreferences() }
            val body = bodyJson()
            body.path("mailings").fields().forEach { (k, v) -> prefs.mailings[k] = v.asBoolean() }
            body.path("platforms").fields().forEach { (k, v) -> prefs.platforms[k] = v.asBoolean() }
            body.path("language").textValue()?.let { prefs.language = it }
            json(prefs)
        }

        // Account deletion: prepare, delete with the password, then a status that advances on each poll
        // (created -> pending -> complete); when complete the account is removed.
        fun deletion(request: DeletionRequest) = mapOf(
            "identifier" to request.identifier,
            "status" to request.status,
            "accountUuid" to request.accountUuid,
            "requestedAt" to request.requestedAt,
            "isComplete" to (request.status == "complete"),
            "isDryRun" to false,
            "requestLocation" to "${cloud.url("accountDeletion")}requests/${request.identifier}",
        )
        cloud.route("GET", "/accountDeletion") {
            json(
                mapOf(
                    "accountUuid" to account.uuid,
                    "accountEmail" to account.email,
                    "activeSubscriptionProducts" to cloud.activeSubscriptions(account),
                    "verificationMethods" to listOf("password"),
                )
            )
        }
        cloud.route("POST", "/accountDeletion") {
            val body = bodyJson()
            if (body.path("accountUuid").asText() != account.uuid) fail(403, "Not your account")
            if (body.path("verificationMethod").asText() != "password") fail(400, "Unknown verification method")
            if (!cloud.accounts.checkPassword(account, body.path("password").asText(""))) fail(403, "Wrong password")
            val request = DeletionRequest().apply {
                identifier = UUID.randomUUID().toString()
                email = account.email
                accountUuid = account.uuid
                requestedAt = Instant.now().toString()
            }
            data().deletions[request.identifier] = request
            json(deletion(request), 201)
        }
        cloud.route("GET", "/accountDeletion/requests/{id}", auth = false) {
            val request = data().deletions[param("id")] ?: fail(404)
            if (request.status != "complete") {
                request.status = if (request.status == "created") "pending" else "complete"
                if (request.status == "complete") {
                    cloud.accounts.accounts[request.email]?.let(cloud::deleteAccount)
                }
                cloud.store.save()
            }
            json(deletion(request))
        }

        // Push registry: the device's messaging token, per app and device id.
        cloud.route("POST", "/pushAPI/registry/{project}/{app}/{device}") {
            val body = bodyJson()
            data().pushRegistry["${param("app")}/${param("device")}"] = mapOf(
                "protocol" to body.path("protocol").textValue(),
                "token" to body.path("token").textValue(),
                "name" to body.path("name").textValue(),
                "account" to account.email,
            )
            status(201)
        }

        // Error reports: kept (the last 100) and logged.
        cloud.route("PUT", "/appReports/report", auth = false) {
            @Suppress("UNCHECKED_CAST")
            val report = cloud.mapper.readValue(bodyText, Map::class.java) as Map<String, Any?>
            data().reports.add(report)
            while (data().reports.size > 100) data().reports.removeAt(0)
            println("stand-in cloud: error report $report")
            status(201)
        }

        // Redirect: the URL of a local page for the target.
        cloud.route("GET", "/redirectAPI", auth = false) {
            val target = query("target") ?: fail(400, "missing target")
            json(mapOf("url" to "${cloud.baseUrl}pages/$target"))
        }
        cloud.route("GET", "/pages/{name...}", auth = false) {
            val name = param("name").replace("<", "&lt;")
            text("<html><body><h1>$name</h1><p>Stand-in page.</p></body></html>", type = "text/html")
        }
    }
}
