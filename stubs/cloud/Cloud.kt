// Stand-in for the app's cloud (test class path only): a local in-process server, not the real service.
//
// Usage
// - Start: `val cloud = Cloud.start()` (fresh temp store; tests), `Cloud.start(File("cloud-store.json"))` (kept
//   between runs), or `Cloud.shared()` (one per JVM/sandbox; store file from -Dcloud.store=PATH, else a temp file).
//   `Cloud.start` also sets the system property CONFIG_API_PROPERTY so the app fetches its config from here.
//   Robolectric tests: use `Cloud.shared()` (the app's objects keep base URLs and clients between tests of a
//   sandbox), use fresh emails/names per test, and call ConfigurationApi.update once before the app's clients
//   are made (or start the app's entry activity, which does it).
//   Every config target (APIEndpoint rawValue) is served under the path prefix "/<rawValue>/",
//   e.g. http://127.0.0.1:PORT/easyOnline/auth/account/token; the WebSocket is ws://127.0.0.1:PORT/webSocket.
//   `cloud.targets[endpoint] = url` changes what the config route hands out for one endpoint.
// - Routes: write `object MyRoutes : CloudPart { override fun install(cloud: Cloud) { ... } }` in your own file and
//   add one line to PARTS in Parts.kt. Register with
//     cloud.route("GET", "/homesAPI/locations/{id}") { json(store.section("homes") { Homes() }.find(param("id"))) }
//     cloud.route("POST", "/easyOnline/auth/signup", auth = false) { ... }
//   `{name}` matches one path segment, `{name...}` one or more (e.g. a device id "p1dongle/3c39e720ff00").
//   A trailing "/" and the query are ignored when matching. Routes are tried in registration order.
//   auth = true (default): the request needs "Authorization: Bearer <token>" of a known, unexpired token,
//   else 401; the handler then reads `account` (the CloudAccount of the request). auth = false: `accountOrNull`.
// - In a handler (receiver Call): param(name), query(name), form(name), header(name), bodyText, bodyJson(),
//   body<T>(), request (RecordedRequest); answers: json(value, code), status(code), text(body, code, type),
//   fail(code, message) (throws; answered as {"message": ...}); webSocket(listener) upgrades the connection.
// - Store: `cloud.store.section("name") { Default() }` returns the one live object kept under "name" (a
//   Jackson-mappable class with mutable fields); change it in place. All handlers run one at a time under
//   cloud.lock, and the store is written to its file after each request that is not a GET. Code running outside
//   a handler (WebSocket listeners, timers) wraps store access in `cloud.locked { ... }` and calls store.save().
// - Accounts: `cloud.accounts` (AccountsData: accounts by email, tokens, device link challenges);
//   cloud.issueToken(account) makes a token; cloud.onAccountDeleted += { account -> ... } to drop a part's data;
//   cloud.activeSubscriptions = { account -> product ids } (purchases). Tests: cloud.accounts.add(email, name,
//   Cloud.sha1(password)) makes an account.
package stubs.cloud

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.UUID

/** The system property the app reads for its configuration API base URL (see ConfigurationApi). */
const val CONFIG_API_PROPERTY = "energy.configApi"

/** A part of the stand-in cloud: installs its routes. */
interface CloudPart {
    fun install(cloud: Cloud)
}

/** Thrown inside a handler to answer with [code] and a `{"message"}` body. */
class CloudError(val code: Int, message: String? = null) : RuntimeException(message)

class Cloud private constructor(storeFile: File?) {
    val mapper: ObjectMapper = jacksonObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    val lock = Any()
    val store = Store(storeFile, mapper)
    val server = MockWebServer()
    private val routes = mutableListOf<Route>()

    /** Endpoint rawValue -> URL handed out by the config route; filled at start, changeable. */
    val targets = linkedMapOf<String, String>()

    val accounts: AccountsData get() = store.section("accounts") { AccountsData() }

    val port: Int get() = server.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** The base URL of a config target (APIEndpoint rawValue), as handed out by the config route. */
    fun url(endpoint: String): String = targets[endpoint] ?: "$baseUrl$endpoint/"

    fun <T> locked(block: () -> T): T = synchronized(lock, block)

    fun route(method: String, pattern: String, auth: Boolean = true, handler: Call.() -> MockResponse) {
        routes += Route(method.uppercase(), segments(pattern), auth, handler)
    }

    /** Active subscription product ids of an account; the purchases part sets this. */
    var activeSubscriptions: (CloudAccount) -> List<String> = { emptyList() }

    /** Called (under the lock) when an account is deleted; parts drop what they keep for it. */
    val onAccountDeleted = mutableListOf<(CloudAccount) -> Unit>()

    fun deleteAccount(account: CloudAccount) {
        accounts.accounts.remove(account.email)
        accounts.tokens.values.removeIf { it.email == account.email }
        onAccountDeleted.forEach { it(account) }
        store.save()
    }

    /** A new bearer token for [account], valid for [seconds]. */
    fun issueToken(account: CloudAccount, seconds: Long = 3600): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        accounts.tokens[token] = CloudToken(account.email, System.currentTimeMillis() + seconds * 1000)
        store.save()
        return token
    }

    /** The account of a request's bearer token, or null when the token is missing, unknown or expired. */
    fun accountOf(request: RecordedRequest): CloudAccount? {
        val header = request.getHeader("Authorization") ?: return null
        if (!header.startsWith("Bearer ", ignoreCase = true)) return null
        val token = accounts.tokens[header.substring(7).trim()] ?: return null
        if (token.expiresAt < System.currentTimeMillis()) return null
        return accounts.accounts[token.email]
    }

    fun shutdown() {
        store.save()
        server.shutdown()
    }

    private fun dispatch(request: RecordedRequest): MockResponse = locked {
        val path = request.requestUrl?.encodedPath ?: request.path?.substringBefore('?') ?: "/"
        val parts = segments(path)
        var pathMatched = false
        for (route in routes) {
            val params = route.match(parts) ?: continue
            pathMatched = true
            if (route.method != request.method) continue
            val call = Call(this, request, params)
            val response = try {
                if (route.auth && call.accountOrNull == null) throw CloudError(401, "Unauthorized")
                route.handler(call)
            } catch (e: CloudError) {
                call.json(mapOf("message" to (e.message ?: "error")), e.code)
            } catch (e: Exception) {
                e.printStackTrace()
                call.json(mapOf("message" to e.toString()), 500)
            }
            if (request.method != "GET") store.save()
            return@locked response
        }
        MockResponse().setResponseCode(if (pathMatched) 405 else 404)
    }

    private class Route(val method: String, val pattern: List<String>, val auth: Boolean, val handler: Call.() -> MockResponse) {
        fun match(path: List<String>): Map<String, String>? {
            val params = mutableMapOf<String, String>()
            var i = 0
            for ((n, p) in pattern.withIndex()) {
                if (p.startsWith("{") && p.endsWith("...}")) {
                    val rest = pattern.size - n - 1
                    val end = path.size - rest
                    if (end <= i) return null
                    params[p.substring(1, p.length - 4)] = path.subList(i, end).joinToString("/") { decode(it) }
                    i = end
                } else if (p.startsWith("{") && p.endsWith("}")) {
                    if (i >= path.size) return null
                    params[p.substring(1, p.length - 1)] = decode(path[i++])
                } else {
                    if (i >= path.size || path[i] != p) return null
                    i++
                }
            }
            return if (i == path.size) params else null
        }
    }

    companion object {
        private var shared: Cloud? = null

        /** Starts a cloud with every part of PARTS installed; a null file keeps the store in memory. */
        fun start(storeFile: File? = null, port: Int = 0): Cloud {
            val cloud = Cloud(storeFile)
            PARTS.forEach { it.install(cloud) }
            cloud.server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = cloud.dispatch(request)
            }
            cloud.server.start(InetAddress.getByName("127.0.0.1"), port)
            for (endpoint in ENDPOINTS - "webSocket") {
                cloud.targets.putIfAbsent(endpoint, "${cloud.baseUrl}$endpoint/")
            }
            cloud.targets.putIfAbsent("webSocket", "ws://127.0.0.1:${cloud.port}/webSocket")
            System.setProperty(CONFIG_API_PROPERTY, cloud.url("configAPI"))
            return cloud
        }

        /** One cloud per class loader, its store in -Dcloud.store or a temp file. */
        @Synchronized
        fun shared(): Cloud = shared ?: start(
            File(System.getProperty("cloud.store") ?: File.createTempFile("cloud-store", ".json").apply { delete() }.path)
        ).also { shared = it }

        /** Config target names (APIEndpoint rawValues). */
        val ENDPOINTS = listOf(
            "adhoc", "adhocSSL", "appReports", "tsdb", "stateAPI", "graphQL", "redirectAPI", "csvExport",
            "graphRenderer", "pushAPI", "firmwareUpdate", "webSocket", "mailManager", "superDirect",
            "applianceDirect", "accountDeletion", "purchases", "configAPI", "homesAPI", "provisioning",
            "deviceBoost", "easyOnline"
        )

        fun sha1(text: String): String =
            MessageDigest.getInstance("SHA-1").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        private fun segments(path: String) = path.split('/').filter { it.isNotEmpty() }
        private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")
    }
}

/** One request being handled; the receiver of route handlers. */
class Call(val cloud: Cloud, val request: RecordedRequest, private val params: Map<String, String>) {
    val store: Store get() = cloud.store
    val bodyText: String by lazy { request.body.clone().readUtf8() }
    val accountOrNull: CloudAccount? by lazy { cloud.accountOf(request) }
    val account: CloudAccount get() = accountOrNull ?: throw CloudError(401, "Unauthorized")

    fun param(name: String): String = params[name] ?: throw CloudError(400, "missing $name")
    fun query(name: String): String? = request.requestUrl?.queryParameter(name)
    fun header(name: String): String? = request.getHeader(name)
    fun form(name: String): String? = "http://x/?$bodyText".toHttpUrl().queryParameter(name)
    fun bodyJson(): JsonNode = if (bodyText.isBlank()) cloud.mapper.createObjectNode() else cloud.mapper.readTree(bodyText)
    inline fun <reified T> body(): T = cloud.mapper.readValue(bodyText, T::class.java)

    fun json(value: Any?, code: Int = 200): MockResponse = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(cloud.mapper.writeValueAsString(value))
    fun status(code: Int): MockResponse = MockResponse().setResponseCode(code)
    fun text(body: String, code: Int = 200, type: String = "text/plain"): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", type).setBody(body)
    fun fail(code: Int, message: String? = null): Nothing = throw CloudError(code, message)
    fun webSocket(listener: WebSocketListener): MockResponse = MockResponse().withWebSocketUpgrade(listener)
}

/** The shared store: named sections, each one live object, kept as one JSON file. */
class Store(private val file: File?, private val mapper: ObjectMapper) {
    private val raw: ObjectNode =
        if (file != null && file.exists()) mapper.readTree(file) as ObjectNode else mapper.createObjectNode()
    private val sections = linkedMapOf<String, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> section(name: String, type: Class<T>, create: () -> T): T = synchronized(this) {
        sections[name]?.let { return it as T }
        val value = raw.get(name)?.let { mapper.treeToValue(it, type) } ?: create()
        sections[name] = value
        value
    }

    inline fun <reified T : Any> section(name: String, noinline create: () -> T): T = section(name, T::class.java, create)

    fun save() = synchronized(this) {
        if (file == null) return
        for ((name, value) in sections) raw.set<JsonNode>(name, mapper.valueToTree(value))
        file.absoluteFile.parentFile?.mkdirs()
        mapper.writerWithDefaultPrettyPrinter().writeValue(file, raw)
    }
}

data class CloudAccount(
    var id: Long = 0,
    var uuid: String = "",
    var email: String = "",
    var name: String = "",
    /** sha1 hex of the password, as the app sends it in Basic auth. */
    var credential: String = "",
    var country: String? = null,
    var language: String? = null,
)

data class CloudToken(var email: String = "", var expiresAt: Long = 0)

class AccountsData {
    var nextId: Long = 1
    /** By email (lower case). */
    var accounts: MutableMap<String, CloudAccount> = linkedMapOf()
    var tokens: MutableMap<String, CloudToken> = linkedMapOf()
    /** Device link challenges (appliance/challenge) -> account email and expiry. */
    var challenges: MutableMap<String, CloudToken> = linkedMapOf()

    fun add(email: String, name: String, credential: String): CloudAccount {
        val account = CloudAccount(nextId++, UUID.randomUUID().toString(), email.lowercase(), name, credential)
        accounts[account.email] = account
        return account
    }

    fun byUuid(uuid: String): CloudAccount? = accounts.values.firstOrNull { it.uuid == uuid }

    /** True when [password] (plain or the sha1 hex the app keeps) is the account's. */
    fun checkPassword(account: CloudAccount, password: String): Boolean =
        password == account.credential || Cloud.sha1(password) == account.credential
}
