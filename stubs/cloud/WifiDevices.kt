// Stand-in for the Wi-Fi devices' cloud side (test class path only): device twins, the device WebSocket,
// the direct device calls and firmware updates. Not the real service.
//
// - Twins live in the store section "wifiTwins" (WifiTwins, keyed by identifier "type/mac"), so that the homes
//   and GraphQL parts can read them: `WifiDevices.twins(cloud)`, `twin.online`, `twin.state` (the device's
//   state JSON, snake_case keys as on the WebSocket), `twin.homeId`.
// - Homes part: call `WifiDevices.link(cloud, identifier, homeId, name)` when a device is added to a home (and
//   with homeId null when removed), check a setup challenge with `WifiDevices.verifyChallenge(mac, challenge,
//   response)`, and set `WifiDevices.homeIdsOf` (the home ids an account belongs to); the WebSocket and the
//   direct calls only serve devices whose twin.homeId is among them (else 403).
// - WebSocket (config target webSocket, path /webSocket): JSON messages, the kind in "type":
//   hello {token, compatibility} -> response 200 / 401 (unknown token) / 424 (compatibility other than 5);
//   subscribe {device} -> 200 then the full device message, 403 outside the account's homes;
//   unsubscribe {device}; patch {device, patch: RFC 6902 on the device message} -> applied to the twin, 200,
//   and the full device message pushed to every subscriber. Responses: {type:"response", message_id, status, message?}.
//   Device message: {type:<device type>, device, name, online, model, version, wifi_ssid, wifi_strength,
//   external_info, state:{...}}.
// - Every tickMillis each online twin's live values change and its totals grow; subscribers get the new message.
// - applianceDirect POST {id}/state merges the body into the state; superDirect GET {id}/state gives the state.
// - firmwareUpdate GET {id}/update -> {version, latestVersion, updateAvailable, updatePackage, status};
//   POST {id}/update {updatePackage} -> 202, status "updating" for updateMillis, then "ready" with the new version.
package stubs.cloud

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import com.flipkart.zjsonpatch.CompatibilityFlags
import com.flipkart.zjsonpatch.JsonPatch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.EnumSet
import java.util.Timer
import java.util.concurrent.CopyOnWriteArraySet
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.concurrent.fixedRateTimer
import kotlin.random.Random

/** One device as the cloud knows it. */
class WifiTwin(
    var identifier: String = "",
    var type: String = "",
    var name: String? = null,
    var online: Boolean = false,
    var model: String? = null,
    var version: String = "4.19",
    var latestVersion: String = "5.02",
    var wifiSsid: String? = null,
    var wifiStrength: Int? = null,
    var externalInfo: String? = null,
    /** The home the device was added to; null while it is not in a home. */
    var homeId: String? = null,
    /** Firmware update status: ready, updating or offline (computed from online). */
    var updateStatus: String = "ready",
    var updateEndsAt: Long = 0,
    var state: ObjectNode = JsonNodeFactory.instance.objectNode(),
) {
    @get:JsonIgnore
    val mac: String get() = identifier.substringAfter('/')
    @get:JsonIgnore
    val updateAvailable: Boolean get() = version != latestVersion

    /** The full device message of the WebSocket. */
    fun message(): ObjectNode = JsonNodeFactory.instance.objectNode().apply {
        put("type", type)
        put("device", identifier)
        put("name", name)
        put("online", online)
        put("model", model)
        put("version", version)
        put("wifi_ssid", wifiSsid)
        if (wifiStrength != null) put("wifi_strength", wifiStrength) else putNull("wifi_strength")
        put("external_info", externalInfo)
        set<JsonNode>("state", state)
    }
}

class WifiTwins {
    var twins: MutableMap<String, WifiTwin> = linkedMapOf()
}

object WifiDevices : CloudPart {
    const val COMPATIBILITY = 5

    /** Home ids of an account; set by the homes part. */
    @Volatile
    var homeIdsOf: (Cloud, CloudAccount) -> Set<String> = { _, _ -> emptySet() }

    /** Interval of the simulation of live values. */
    @Volatile
    var tickMillis: Long = 2000

    /** How long a firmware update runs. */
    @Volatile
    var updateMillis: Long = 15000

    /** Secret that devices and the homes API share for the setup challenge. */
    private const val MASTER_SECRET = "stand-in-appliance-secret"

    private val sockets = CopyOnWriteArraySet<DeviceSocket>()
    private var timer: Timer? = null

    val models = mapOf(
        "p1dongle" to "HWE-P1", "energymeter" to "HWE-KWH1", "energysocket" to "HWE-SKT-21-E",
        "watermeter" to "HWE-WTR", "display" to "HWE-DSP", "thermohygrometer" to "HWE-THM", "battery" to "HWE-BAT",
    )

    fun twins(cloud: Cloud): MutableMap<String, WifiTwin> = cloud.store.section("wifiTwins") { WifiTwins() }.twins

    fun twin(cloud: Cloud, identifier: String): WifiTwin? = twins(cloud)[identifier]

    /** A new twin of [type] (a device type's jsonValue), offline until a setup connect unless [online]. */
    fun create(cloud: Cloud, type: String, mac: String = randomMac(), online: Boolean = true, homeId: String? = null, name: String? = null): WifiTwin =
        cloud.locked {
            val twin = twins(cloud).getOrPut("$type/$mac") {
                WifiTwin("$type/$mac", type, name, model = models[type], state = defaultState(type))
            }
            twin.online = online
            if (online) {
                twin.wifiSsid = twin.wifiSsid ?: "HomeNetwork"
                twin.wifiStrength = twin.wifiStrength ?: 82
            }
            if (homeId != null) twin.homeId = homeId
            if (name != null) twin.name = name
            cloud.store.save()
            twin
        }

    /** Puts a device in a home (or takes it out with null); homes part. */
    fun link(cloud: Cloud, identifier: String, homeId: String?, name: String? = null) {
        cloud.locked {
            val type = identifier.substringBefore('/')
            val twin = twins(cloud).getOrPut(identifier) {
                WifiTwin(identifier, type, model = models[type], state = defaultState(type))
            }
            twin.homeId = homeId
            if (name != null) twin.name = name
            cloud.store.save()
        }
    }

    fun randomMac(): String = "3c39e7" + (1..6).joinToString("") { "0123456789abcdef"[Random.nextInt(16)].toString() }

    /** The response a device gives to a link challenge. */
    fun sign(mac: String, challenge: String): String = hmac(hmac(MASTER_SECRET, mac.lowercase()), challenge)

    /** Whether [response] is the device [mac]'s answer to [challenge]. */
    fun verifyChallenge(mac: String, challenge: String, response: String): Boolean = sign(mac, challenge) == response

    private fun hmac(key: String, text: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        return mac.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    /** Whether [account] may reach the device. */
    fun canAccess(cloud: Cloud, account: CloudAccount, identifier: String): Boolean {
        val home = twin(cloud, identifier)?.homeId ?: return false
        return home in homeIdsOf(cloud, account)
    }

    /** Sends the twin's full message to every socket subscribed to it. */
    fun push(cloud: Cloud, identifier: String) {
        val text = cloud.locked { twin(cloud, identifier)?.message()?.let { cloud.mapper.writeValueAsString(it) } } ?: return
        for (socket in sockets) if (socket.cloud === cloud && identifier in socket.subscriptions) socket.webSocket?.send(text)
    }

    override fun install(cloud: Cloud) {
        cloud.route("GET", "/webSocket", auth = false) { webSocket(DeviceSocket(cloud)) }

        cloud.route("POST", "/applianceDirect/{id...}/state") {
            val twin = accessible(param("id"))
            val body = bodyJson()
            if (!body.isObject) fail(400, "Expected an object")
            twin.state.setAll<JsonNode>(body as ObjectNode)
            pushLater(cloud, twin.identifier)
            json(twin.state)
        }
        cloud.route("GET", "/superDirect/{id...}/state") { json(accessible(param("id")).state) }

        cloud.route("GET", "/firmwareUpdate/{id...}/update") {
            val twin = accessible(param("id"))
            json(updateState(twin))
        }
        cloud.route("POST", "/firmwareUpdate/{id...}/update") {
            val twin = accessible(param("id"))
            val update = updateState(twin)
            if (update["status"] != "ready") fail(409, "Device is not ready")
            if (bodyJson().path("updatePackage").asText() != update["updatePackage"]) fail(400, "Unknown update package")
            twin.updateStatus = "updating"
            twin.updateEndsAt = System.currentTimeMillis() + updateMillis
            json(updateState(twin), 202)
        }

        synchronized(this) {
            timer?.cancel()
            timer = fixedRateTimer("wifi-twins", daemon = true, initialDelay = tickMillis, period = tickMillis) { tick(cloud) }
        }
    }

    private fun Call.accessible(identifier: String): WifiTwin {
        val twin = twin(cloud, identifier) ?: fail(404, "Unknown device $identifier")
        if (!canAccess(cloud, account, identifier)) fail(403, "No access to $identifier")
        return twin
    }

    private fun pushLater(cloud: Cloud, identifier: String) = Thread { push(cloud, identifier) }.start()

    private fun updateState(twin: WifiTwin): Map<String, Any?> {
        finishUpdate(twin)
        return mapOf(
            "version" to twin.version,
            "latestVersion" to twin.latestVersion,
            "updateAvailable" to twin.updateAvailable,
            "updatePackage" to if (twin.updateAvailable) "${twin.type}-${twin.latestVersion}.bin" else null,
            "status" to if (!twin.online) "offline" else twin.updateStatus,
        )
    }

    /** Ends a running update whose time is up; true when it ended now. */
    private fun finishUpdate(twin: WifiTwin): Boolean {
        if (twin.updateStatus != "updating" || System.currentTimeMillis() < twin.updateEndsAt) return false
        twin.version = twin.latestVersion
        twin.updateStatus = "ready"
        return true
    }

    private fun tick(cloud: Cloud) {
        val changed = try {
            cloud.locked {
                val seconds = tickMillis / 1000.0
                val ids = twins(cloud).values.filter { it.online }.onEach { simulate(cloud, it, seconds); finishUpdate(it) }.map { it.identifier }
                cloud.store.save()
                ids
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        changed.forEach { push(cloud, it) }
    }

    /** Live values wander, totals grow by what the live power used in [seconds]. */
    private fun simulate(cloud: Cloud, twin: WifiTwin, seconds: Double) {
        val s = twin.state
        fun wander(key: String, min: Double, max: Double, step: Double): Double {
            val value = (s.path(key).asDouble((min + max) / 2) + (Random.nextDouble() * 2 - 1) * step).coerceIn(min, max)
            s.put(key, Math.round(value * 100) / 100.0)
            return value
        }
        fun grow(key: String, by: Double) = s.put(key, Math.round((s.path(key).asDouble(0.0) + by) * 1000000) / 1000000.0)
        val kwh = seconds / 3600.0 / 1000.0
        when (twin.type) {
            "p1dongle" -> {
                val power = wander("active_power_w", -1500.0, 4000.0, 150.0)
                s.put("active_power_l1_w", Math.round(power).toDouble())
                if (power >= 0) grow("total_power_import_t1_kwh", power * kwh) else grow("total_power_export_t1_kwh", -power * kwh)
                grow("total_gas_m3", seconds * 0.00002)
                wander("active_voltage_l1_v", 225.0, 235.0, 1.0)
            }
            "energymeter" -> {
                val power = wander("active_power_w", 0.0, 3500.0, 120.0)
                s.put("active_power_l1_w", Math.round(power).toDouble())
                grow("total_power_import_t1_kwh", power * kwh)
            }
            "energysocket" -> {
                val on = s.path("power_on").asBoolean(true)
                val power = if (on) wander("active_power_w", 5.0, 2000.0, 60.0) else 0.0.also { s.put("active_power_w", 0.0) }
                grow("total_power_import_t1_kwh", power * kwh)
            }
            "watermeter" -> {
                val flow = wander("active_liter_lpm", 0.0, 12.0, 1.5)
                s.put("active_dl", Math.round(flow * 10).toInt())
                s.put("total_dl", s.path("total_dl").asInt(0) + Math.round(flow * 10 * seconds / 60).toInt())
            }
            "display" -> {
                wander("active_temperature_int_c", 18.0, 24.0, 0.2)
                wander("active_humidity_pct", 35.0, 65.0, 0.5)
                wander("active_light_lmn", 0.0, 500.0, 20.0)
            }
            "thermohygrometer" -> {
                wander("active_temperature_ext_c", 15.0, 25.0, 0.2)
                wander("active_humidity_pct", 35.0, 70.0, 0.5)
            }
            "battery" -> {
                val power = wander("active_power_ac_w", -800.0, 800.0, 80.0)
                val soc = (s.path("state_of_charge_pct").asDouble(50.0) + power * seconds / 3600.0 / 50.0).coerceIn(0.0, 100.0)
                s.put("state_of_charge_pct", Math.round(soc).toInt())
                s.put("status", if (power > 20) "charging" else if (power < -20) "discharging" else "idle")
                // The battery follows its home's meter (controllerOf); while the home has none, its controller finds no device.
                s.putArray("controller_errors").apply {
                    if (twin.homeId?.toIntOrNull()?.let { DeviceSettingsRoutes.controllerOf(cloud, it) } == null) add("no_device_found")
                }
                if (power >= 0) grow("total_power_import_ac_t1_kwh", power * kwh) else grow("total_power_export_ac_t1_kwh", -power * kwh)
            }
        }
    }

    /** The state a device of [type] starts with. */
    fun defaultState(type: String): ObjectNode {
        val s = JsonNodeFactory.instance.objectNode()
        when (type) {
            "p1dongle" -> {
                s.put("total_power_import_t1_kwh", 1532.412); s.put("total_power_import_t2_kwh", 1820.047)
                s.put("total_power_export_t1_kwh", 310.5); s.put("total_power_export_t2_kwh", 702.21)
                s.put("active_power_w", 420.0); s.put("active_power_l1_w", 420.0); s.put("total_gas_m3", 2871.442)
                s.put("active_voltage_l1_v", 230.1); s.put("enable_local_api", false); s.put("enc_key_state", "no_key")
                s.put("telegram_state", "normal"); s.putArray("features")
            }
            "energymeter" -> {
                s.put("active_power_w", 310.0); s.put("active_power_l1_w", 310.0)
                s.put("total_power_import_t1_kwh", 812.3); s.put("total_power_export_t1_kwh", 0.0)
                s.put("enable_local_api", false); s.put("pulse_type", "export_wh"); s.put("pulse_constant", "100imp")
                s.put("pulse_width", "100_ms")
                s.putArray("display").add("active_power_w").add("total_import_kwh").add("total_export_kwh")
                s.put("active_voltage_l1_v", 230.4)
            }
            "energysocket" -> {
                s.put("power_on", true); s.put("switch_lock", false); s.put("led_brightness", 100)
                s.put("active_power_w", 65.0); s.put("total_power_import_t1_kwh", 41.27); s.put("total_power_export_t1_kwh", 0.0)
                s.putArray("error"); s.put("enable_local_api", false); s.put("active_voltage_l1_v", 230.2)
            }
            "watermeter" -> {
                s.put("total_dl", 1234567); s.put("active_dl", 0); s.put("battery", "high"); s.put("power_state", "usb_powered")
                s.put("enable_local_api", false); s.put("calibration_state", "calibrated")
            }
            "display" -> {
                s.put("active_temperature_int_c", 21.0); s.put("active_temperature_ext_c", 12.0); s.put("active_humidity_pct", 48.0)
                s.put("active_light_lmn", 120.0); s.put("backlight_on", true); s.put("backlight_auto", true)
                s.put("backlight_brightness", 70.0); s.put("backlight_auto_brightness", "medium"); s.put("backlight_night_mode", false)
                s.put("motion_sensitivity", "medium"); s.put("motion_state", "no_motion"); s.put("motion_grace_period_s", 60)
            }
            "thermohygrometer" -> {
                s.put("active_temperature_ext_c", 19.5); s.put("active_humidity_pct", 52.0); s.put("temperature_threshold_c", 1)
                s.put("humidity_threshold_pct", 5); s.put("batch_send_interval_m", 15); s.put("battery", "high")
                s.put("charging_state", "discharging"); s.put("charging_percentage_pct", 0); s.put("cooldown", false)
                s.put("display", "display_temperature_and_humidity"); s.putArray("error")
            }
            "battery" -> {
                s.put("battery_control_mode", "standby"); s.putArray("controller_errors"); s.put("status", "idle")
                s.put("target_power_ac_w", 0.0); s.put("current_target_power_ac_w", 0.0); s.put("active_power_ac_w", 0.0)
                s.put("led_brightness", 50); s.put("state_of_charge_pct", 64); s.put("total_power_import_ac_t1_kwh", 120.4)
                s.put("total_power_export_ac_t1_kwh", 98.1); s.put("total_power_import_dc_t1_kwh", 118.0)
                s.put("total_power_export_dc_t1_kwh", 101.2); s.put("beep_on_press", false); s.put("battery_cycles", 37)
            }
        }
        return s
    }

    /** One app connection to the device WebSocket. */
    class DeviceSocket(val cloud: Cloud) : WebSocketListener() {
        @Volatile var webSocket: WebSocket? = null
        @Volatile private var account: CloudAccount? = null
        val subscriptions: MutableSet<String> = CopyOnWriteArraySet()

        override fun onOpen(webSocket: WebSocket, response: Response) {
            this.webSocket = webSocket
            sockets += this
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = runCatching { cloud.mapper.readTree(text) }.getOrNull()
            val id = message?.path("message_id")?.asInt(0) ?: 0
            val (status, error) = try {
                handle(message ?: throw CloudError(400, "Not JSON"))
            } catch (e: CloudError) {
                e.code to e.message
            } catch (e: Exception) {
                400 to e.toString()
            }
            webSocket.send(cloud.mapper.writeValueAsString(linkedMapOf(
                "type" to "response", "message_id" to id, "status" to status, "message" to error,
            )))
            val device = message?.path("device")?.textValue()
            if (status == 200 && device != null && message.path("type").asText() in setOf("subscribe", "patch")) push(cloud, device)
        }

        private fun handle(message: JsonNode): Pair<Int, String?> {
            val kind = message.path("type").asText()
            if (kind == "hello") {
                if (message.path("compatibility").asInt() != COMPATIBILITY) throw CloudError(424, "Unsupported compatibility")
                account = cloud.locked {
                    val token = cloud.accounts.tokens[message.path("token").asText()]
                    token?.takeIf { it.expiresAt > System.currentTimeMillis() }?.let { cloud.accounts.accounts[it.email] }
                } ?: throw CloudError(401, "Invalid token")
                return 200 to null
            }
            val account = account ?: throw CloudError(401, "Say hello first")
            val device = message.path("device").textValue() ?: throw CloudError(400, "No device")
            if (kind == "unsubscribe") {
                subscriptions -= device
                return 200 to null
            }
            if (!cloud.locked { canAccess(cloud, account, device) }) throw CloudError(403, "No access to $device")
            when (kind) {
                "subscribe" -> subscriptions += device
                "patch" -> cloud.locked {
                    val twin = twin(cloud, device)!!
                    val patch = message.path("patch")
                    if (!patch.isArray || patch.any { !it.path("path").asText().let { p -> p == "/name" || p.startsWith("/state/") } }) {
                        throw CloudError(400, "Only /name and /state/... can be patched")
                    }
                    val patched = JsonPatch.apply(patch, twin.message(), EnumSet.of(CompatibilityFlags.ALLOW_MISSING_TARGET_OBJECT_ON_REPLACE))
                    twin.name = patched.path("name").textValue()
                    twin.state = patched.path("state") as ObjectNode
                    DeviceSettingsRoutes.applySettings(twin)
                    cloud.store.save()
                }
                else -> throw CloudError(400, "Unknown message type $kind")
            }
            return 200 to null
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            sockets -= this
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sockets -= this
        }
    }
}
