// Stand-in for the accounts service (test class path only): sign-in checks only what this store holds.
package stubs.cloud

import java.util.Base64
import java.util.UUID

object AccountRoutes : CloudPart {
    override fun install(cloud: Cloud) {
        val accounts = { cloud.accounts }

        fun details(account: CloudAccount) = mapOf("id" to account.id, "account_uuid" to account.uuid, "name" to account.name)

        // Basic base64(email:sha1hex) -> a bearer token with its expiry and the account.
        cloud.route("GET", "/easyOnline/auth/account/token", auth = false) {
            val basic = header("Authorization")?.takeIf { it.startsWith("Basic ", ignoreCase = true) } ?: fail(401)
            val (email, credential) = String(Base64.getDecoder().decode(basic.substring(6).trim())).split(':', limit = 2)
                .let { if (it.size == 2) it[0] to it[1] else fail(401) }
            val account = accounts().accounts[email.lowercase()]?.takeIf { it.credential == credential } ?: fail(401, "Invalid username or password")
            val seconds = 3600L
            json(
                mapOf(
                    "access_token" to cloud.issueToken(account, seconds),
                    "token_type" to "bearer",
                    "expires_in" to seconds,
                    "account" to details(account),
                )
            )
        }

        // Makes an account with a generated password; the answer's password is what the app stores and
        // sends from then on (the sha1 hex of the generated password, as a typed one would be hashed).
        cloud.route("POST", "/easyOnline/auth/signup", auth = false) {
            val body = bodyJson()
            val email = body.path("email").asText("").trim()
            if (!email.contains('@')) fail(400, "Invalid email")
            if (accounts().accounts.containsKey(email.lowercase())) fail(409, "Account exists")
            val password = UUID.randomUUID().toString().substring(0, 12)
            val account = accounts().add(email, body.path("name").asText(""), Cloud.sha1(password))
            account.country = body.path("country").textValue()
            account.language = body.path("language").textValue()
            println("stand-in cloud: signed up $email, password $password")
            json(mapOf("password" to account.credential), 201)
        }

        cloud.route("POST", "/easyOnline/account/exists", auth = false) {
            status(if (accounts().accounts.containsKey(form("email").orEmpty().lowercase())) 204 else 404)
        }

        cloud.route("POST", "/easyOnline/auth/recovery", auth = false) {
            val email = form("email").orEmpty()
            if (!accounts().accounts.containsKey(email.lowercase())) fail(404, "Unknown email")
            println("stand-in cloud: recovery mail for $email")
            json(mapOf("message" to "sent"))
        }

        cloud.route("GET", "/easyOnline/account") { json(details(account)) }

        cloud.route("PATCH", "/easyOnline/account") {
            bodyJson().path("name").textValue()?.let { account.name = it }
            json(details(account))
        }

        // A link challenge for adding a device to a home; remembered with its account and expiry.
        cloud.route("GET", "/easyOnline/appliance/challenge") {
            val challenge = UUID.randomUUID().toString().replace("-", "")
            val seconds = 600L
            accounts().challenges[challenge] = CloudToken(account.email, System.currentTimeMillis() + seconds * 1000)
            json(mapOf("challenge" to challenge, "expires_in" to seconds))
        }
    }
}
