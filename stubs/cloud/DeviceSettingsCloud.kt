// Stand-in for the cloud side of the device settings screens (test class path only), not the real service.
//
// The device list, moving and removing (Home.devices, the homes part's device routes), the main connection,
// solar inverter and appliance integration fields are served by the setup part (DeviceSetupCloud.kt); this part
// adds what the settings screens read beyond that, all from the Wi-Fi twins (WifiDevices) of the home:
// - CloudDevice.wifiSSID / wifiStrength / statusMessages (from the twin: offline twins report a message),
//   CloudDevice.controlledBy (a battery's controller: the home's P1 meter, else its kWh meter) and
//   CloudDevice.emsDetails (the home's battery group: mode and safety restriction kept here, the mode ZERO until the
//   user chooses one, 800 W charge/discharge per battery), Source.icon (OTHER where a source carries none), InverterDevice.sources
//   (the inverter's one solar source).
// - HomeMutation.updateBatteryGroupMode sets the home's battery group mode;
//   HomeMutation.updateSafetyRestriction sets the home's restriction.
// - Displays: Home.displays and Home.display(identifier) list the home's display twins; each has one usage dashboard
//   ("usage", three wheels) and three chips. A component is "dashboards/usage/wheels/<i>" or "chips/<i>"; its
//   source, view and targets are kept in the store section "deviceSettings" and changed by
//   DisplayMutation.updateComponentSource. Selectable sources are the home's other devices' sources.
// - What a device does with a setting patched onto its twin (applySettings, called by the WebSocket patch): a P1 meter
//   tries a decryption key (enc_key) on its telegrams (well-formed keys, 32 hex digits, decrypt them: enc_key_state
//   valid_key and telegram_state normal; others give invalid_key); a water meter told to recalibrate starts over
//   (calibration_state unstable_liters). deviceBoost POST boost {deviceIdentifier} boosts a water meter of the account's
//   homes for 30 s; a boosted meter that is calibrating sees enough water and is calibrated.
package stubs.cloud

class DisplayComponentSetting(
    var source: String? = null,
    var view: String? = null,
    var targetValueLive: String? = null,
    var targetValueToday: String? = null,
)

class DeviceSettingsData {
    /** "<display identifier>|<component identifier>" -> its setting. */
    var components: MutableMap<String, DisplayComponentSetting> = mutableMapOf()
    /** Home id (as text) -> whether the battery group's safety restriction is on. */
    var safetyRestricted: MutableMap<String, Boolean> = mutableMapOf()
    /** Home id (as text) -> the battery group's mode (an EmsBatteryGroupMode name) the user last chose. */
    var batteryGroupModes: MutableMap<String, String> = mutableMapOf()
}

object DeviceSettingsRoutes : CloudPart {
    private const val DASHBOARD = "usage"
    private const val COMPONENTS = 3

    private val graphTypes = mapOf(
        "p1dongle" to "MAIN_CONNECTION", "energymeter" to "SOLAR", "energysocket" to "OTHER", "watermeter" to "WATER",
        "thermohygrometer" to "TEMPERATURE", "battery" to "HOME_BATTERY",
    )

    private fun data(cloud: Cloud) = cloud.store.section("deviceSettings") { DeviceSettingsData() }

    private fun twinsOf(cloud: Cloud, homeId: Int) = WifiDevices.twins(cloud).values.filter { it.homeId == homeId.toString() }

    private fun onlineState(twin: WifiTwin) = if (twin.online) "ONLINE" else "OFFLINE"

    private fun deviceMap(twin: WifiTwin) = mapOf(
        "__typename" to "CloudDevice", "identifier" to twin.identifier, "type" to twin.type, "name" to twin.name,
        "onlineState" to onlineState(twin), "model" to twin.model, "version" to twin.version,
    )

    private fun GqlCall.twin(): WifiTwin? = (sourceValue("identifier") as? String)?.let { WifiDevices.twin(cloud, it) }

    private fun GqlCall.batteries(): List<WifiTwin> {
        val home = twin()?.homeId?.toIntOrNull() ?: return emptyList()
        return twinsOf(cloud, home).filter { it.type == "battery" }
    }

    fun controllerOf(cloud: Cloud, homeId: Int): WifiTwin? {
        val twins = twinsOf(cloud, homeId)
        return twins.firstOrNull { it.type == "p1dongle" } ?: twins.firstOrNull { it.type == "energymeter" }
    }

    private fun result(ok: Boolean, message: String = "") = mapOf("isSuccessful" to ok, "message" to message)

    // Displays

    private fun target(value: Number, unit: String) = mapOf("value" to value, "unit" to unit, "currencyCode" to "EUR")

    private fun sourceMap(twin: WifiTwin): Map<String, Any?> {
        val graphType = graphTypes[twin.type] ?: "OTHER"
        val (live, today) = when (twin.type) {
            "watermeter" -> target(10, "LITER_PER_MINUTE") to target(200, "LITER")
            "thermohygrometer" -> target(20, "DEGREE_CELSIUS") to null
            "battery" -> target(100, "CHARGE_PERCENTAGE") to null
            else -> target(1000, "WATT") to target(10, "KILOWATT_HOUR")
        }
        val views = buildList {
            add(mapOf("view" to "USAGE_LIVE", "defaultTargetLive" to live, "defaultTargetToday" to null))
            if (today != null) {
                add(mapOf("view" to "USAGE_TODAY", "defaultTargetLive" to null, "defaultTargetToday" to today))
                add(mapOf("view" to "USAGE_LIVE_OR_TODAY", "defaultTargetLive" to live, "defaultTargetToday" to today))
                add(mapOf("view" to "COSTS_TODAY", "defaultTargetLive" to null, "defaultTargetToday" to target(3, "COSTS")))
            }
        }
        return mapOf(
            "identifier" to "${twin.identifier}/source", "graphType" to graphType, "name" to (twin.name ?: twin.type),
            "icon" to graphType, "availableDisplayViews" to views,
        )
    }

    private fun sourcesOf(cloud: Cloud, homeId: Int) =
        twinsOf(cloud, homeId).filter { it.type != "display" }.map(::sourceMap)

    private fun componentMap(cloud: Cloud, homeId: Int, display: String, component: String, index: Int): Map<String, Any?> {
        val setting = data(cloud).components["$display|$component"] ?: DisplayComponentSetting()
        val sources = sourcesOf(cloud, homeId)
        return mapOf(
            "__typename" to "DisplayUsageComponent", "index" to index, "sources" to sources.map { mapOf("source" to it) },
            "source" to sources.firstOrNull { it["identifier"] == setting.source }, "view" to setting.view,
            "targetValueLive" to setting.targetValueLive, "targetValueToday" to setting.targetValueToday,
        )
    }

    private fun displayMap(cloud: Cloud, homeId: Int, twin: WifiTwin): Map<String, Any?> = mapOf(
        "identifier" to twin.identifier, "name" to (twin.name ?: twin.type), "model" to twin.model,
        "onlineState" to onlineState(twin), "homeId" to homeId,
        "dashboards" to listOf(dashboardMap(cloud, homeId, twin.identifier)),
        "chips" to (0 until COMPONENTS).map { componentMap(cloud, homeId, twin.identifier, "chips/$it", it) },
    )

    private fun dashboardMap(cloud: Cloud, homeId: Int, display: String) = mapOf(
        "__typename" to "DisplayUsageDashboard", "identifier" to DASHBOARD, "name" to "Usage",
        "wheels" to (0 until COMPONENTS).map { componentMap(cloud, homeId, display, "dashboards/$DASHBOARD/wheels/$it", it) },
    )

    private fun displayTwin(cloud: Cloud, homeId: Int, identifier: String) =
        twinsOf(cloud, homeId).firstOrNull { it.type == "display" && it.identifier == identifier }

    /** A setting written to [twin]'s state takes effect on the device. */
    fun applySettings(twin: WifiTwin) {
        val state = twin.state
        // A device asked to identify itself blinks its light, for the person who looks at it.
        if (state.path("support_controls").asText() == "identify") println("(device) ${twin.name ?: twin.identifier} blinks its light".also { state.remove("support_controls") })
        when (twin.type) {
            "p1dongle" -> state.remove("enc_key")?.asText()?.let { key ->
                val valid = key.matches(Regex("[0-9a-fA-F]{32}"))
                state.put("enc_key_state", if (valid) "valid_key" else "invalid_key")
                if (valid) state.put("telegram_state", "normal")
            }
            "watermeter" -> if (state.remove("support_controls")?.asText() == "recalibrate") {
                state.put("calibration_state", "unstable_liters")
            }
        }
    }

    override fun install(cloud: Cloud) {
        val gql = cloud.gql

        cloud.route("POST", "/deviceBoost/boost") {
            val identifier = bodyJson().path("deviceIdentifier").asText()
            val twin = WifiDevices.twin(cloud, identifier)?.takeIf { it.type == "watermeter" } ?: fail(404, "Unknown water meter")
            if (!WifiDevices.canAccess(cloud, account, identifier)) fail(403, "No access to $identifier")
            if (twin.state.path("calibration_state").asText() != "calibrated") {
                twin.state.put("calibration_state", "calibrated")
                Thread { WifiDevices.push(cloud, identifier) }.start()
            }
            json(mapOf("deviceIdentifier" to identifier, "expiresInSeconds" to 30))
        }

        gql.field("CloudDevice", "wifiSSID") { twin()?.wifiSsid }
        gql.field("CloudDevice", "wifiStrength") { twin()?.wifiStrength }
        gql.field("CloudDevice", "statusMessages") {
            val twin = twin() ?: return@field emptyList<Any>()
            if (twin.online) emptyList<Any>()
            else listOf(mapOf("title" to "Offline", "message" to "${twin.name ?: twin.identifier} is offline.", "isError" to true, "action" to null))
        }
        gql.field("CloudDevice", "controlledBy") {
            val twin = twin()
            if (twin?.type != "battery") return@field null
            twin.homeId?.toIntOrNull()?.let { controllerOf(cloud, it) }?.let(::deviceMap)
        }
        gql.field("CloudDevice", "emsDetails") {
            val batteries = batteries()
            if (batteries.isEmpty()) return@field null
            val home = batteries.first().homeId!!
            val power = "${800 * batteries.size} W"
            mapOf(
                "isSafetyRestricted" to (data(cloud).safetyRestricted[home] ?: true),
                "maxCharge" to mapOf("displayString" to power), "maxDischarge" to mapOf("displayString" to power),
                "batteryGroupMode" to (data(cloud).batteryGroupModes[home] ?: "ZERO"),
            )
        }
        gql.field("Source", "icon") { sourceValue("icon") ?: "OTHER" }
        gql.field("InverterDevice", "sources") {
            listOf(mapOf("identifier" to "${sourceMap["identifier"]}/source", "name" to sourceMap["name"], "icon" to "SOLAR", "graphType" to "SOLAR"))
        }

        gql.homeMutation("updateBatteryGroupMode") {
            val batteries = twinsOf(cloud, homeId).filter { it.type == "battery" }
            if (batteries.none { it.identifier == input["deviceIdentifier"] } &&
                controllerOf(cloud, homeId)?.identifier != input["deviceIdentifier"]
            ) return@homeMutation result(false, "Unknown device")
            data(cloud).batteryGroupModes[homeId.toString()] = input["batteryGroupMode"] as String
            result(true)
        }
        gql.homeMutation("updateSafetyRestriction") {
            if (twinsOf(cloud, homeId).none { it.identifier == input["deviceIdentifier"] }) {
                return@homeMutation result(false, "Unknown device")
            }
            data(cloud).safetyRestricted[homeId.toString()] = input["isSafetyRestricted"] as Boolean
            result(true)
        }

        gql.home("displays") { twinsOf(cloud, homeId).filter { it.type == "display" }.map { displayMap(cloud, homeId, it) } }
        gql.home("display") { displayTwin(cloud, homeId, arg("identifier"))?.let { displayMap(cloud, homeId, it) } }
        gql.field("Display", "dashboard") {
            (sourceMap["dashboards"] as List<*>).firstOrNull { (it as Map<*, *>)["identifier"] == arg<String>("identifier") }
        }
        gql.field("Display", "chip") {
            (sourceMap["chips"] as List<*>).firstOrNull { (it as Map<*, *>)["index"] == arg<Int>("index") }
        }
        gql.field("DisplayMutation", "updateComponentSource") {
            val display = sourceMap["identifier"] as String
            if (displayTwin(cloud, homeId, display) == null) fail("Unknown display $display")
            val component = input["componentIdentifier"] as String
            val index = component.substringAfterLast('/').toIntOrNull()
            val valid = index != null && index in 0 until COMPONENTS &&
                (component == "chips/$index" || component == "dashboards/$DASHBOARD/wheels/$index")
            if (!valid) fail("Unknown component $component")
            val source = input["sourceIdentifier"] as String?
            if (source != null && sourcesOf(cloud, homeId).none { it["identifier"] == source }) fail("Unknown source $source")
            val setting = data(cloud).components.getOrPut("$display|$component") { DisplayComponentSetting() }
            setting.source = source
            if (input.containsKey("view")) setting.view = input["view"] as String?
            if (input.containsKey("targetValueLive")) setting.targetValueLive = input["targetValueLive"] as String?
            if (input.containsKey("targetValueToday")) setting.targetValueToday = input["targetValueToday"] as String?
            mapOf("component" to componentMap(cloud, homeId, display, component, index!!))
        }
    }
}
