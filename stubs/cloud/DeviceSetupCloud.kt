// Stand-in for the cloud side of device setup (test class path only), not the real service: the GraphQL the setup
// screens call, the solar inverter platforms and the appliance integration account.
//
// - Home.device / cloudDevice / devices / mainConnectionSource, CloudDevice.onlineState / sources / areas /
//   selectedArea, Mutation.updateSource, HomeMutation.updateDeviceArea, HomeMutation.linkBatteryToController read
//   the Wi-Fi twins (WifiDevices) of the home and the homes store (HomesData).
// - Inverter platforms: Mutation.add<Platform>Inverter accepts any credentials that are not blank (blank ones give
//   ERR_BAD_CREDENTIALS, the same credentials twice ERR_ALREADY_REGISTERED) and reports one inverter of that platform,
//   kept in the store section "setupCloud". Solis (site id) inverters stay PENDING for `solisPendingMillis`, then
//   are ONLINE. Home.solarInverter, Mutation.deleteSolarInverter.
// - Integration (HOME_CONNECT): prepareActivation gives an activation URL on this cloud with a fresh state;
//   GET integrations/homeConnect/authorize?state= answers 302 to the app's callback link with a code; activate
//   accepts a non-blank code with the state it handed out. The activated account reports `appliances`, which
//   addDevice / removeDevice link to the home (Home.devices then lists them as IntegrationDevice).
package stubs.cloud

import java.util.UUID

class SetupInverter(
    var identifier: String = "",
    var homeId: Int = 0,
    var platform: String = "",
    /** The credentials the platform accepted, joined; the same ones cannot be registered twice. */
    var account: String = "",
    var createdAt: Long = 0,
)

class SetupIntegration(
    var activated: Boolean = false,
    var pendingState: String? = null,
    var linked: MutableList<String> = mutableListOf(),
)

class SetupCloudData {
    var nextInverter: Int = 1
    var inverters: MutableList<SetupInverter> = mutableListOf()
    /** Home id (as text) -> the integration of that home. */
    var integrations: MutableMap<String, SetupIntegration> = mutableMapOf()
    /** Device identifier -> chosen area. */
    var areas: MutableMap<String, String> = mutableMapOf()
    /** Source identifier -> {name, measurementType, powerProfile} as configured. */
    var sources: MutableMap<String, MutableMap<String, String?>> = mutableMapOf()
}

object DeviceSetupRoutes : CloudPart {
    /** How long a Solis inverter stays PENDING after it was added. */
    @Volatile
    var solisPendingMillis: Long = 2000

    /**
     * The appliances the integration's account reports: identifier suffix (which also names the type of a home's
     * appliance, "integration.home-connect.<suffix>"), name, type among the available devices.
     */
    val appliances = listOf(
        Triple("dishwasher", "Dishwasher", "DISHWASHER"),
        Triple("washer", "Washing machine", "WASHER"),
        Triple("oven", "Oven", "OVEN"),
    )

    private val areaNames = listOf(
        "ATTIC", "BABY_ROOM", "BASEMENT", "BATHROOM", "BEDROOM", "CHILDRENS_ROOM", "DINING_ROOM", "GAME_ROOM", "GARAGE",
        "GARDEN", "HALLWAY", "KITCHEN", "LAUNDRY_ROOM", "LIBRARY", "LIVING_ROOM", "OFFICE", "OTHER", "SHED",
        "SPORTS_ROOM", "STAIR_CLOSET", "TERRACE", "WALK_IN_CLOSET",
    )
    private val powerProfiles = mapOf(
        "OTHER" to "OTHER", "DISHWASHER" to "DISHWASHER", "WASHING_MACHINE" to "WASHING_MACHINE", "OVEN" to "OVEN",
        "REFRIGERATOR" to "REFRIGERATOR", "TELEVISION" to "TELEVISION", "COMPUTER" to "COMPUTER",
        "ELECTRIC_CAR" to "ELECTRIC_CAR", "HEAT_PUMP" to "HEAT_PUMP",
    )
    private val meterTypes = listOf("MAIN_CONNECTION", "SOLAR", "SECONDARY_CONNECTION")

    private val platforms = mapOf(
        "addGoodWeInverter" to "GOODWE", "addGrowattInverter" to "GROWATT", "addGrowattInverterWithApiKey" to "GROWATT",
        "addSolarEdgeInverter" to "SOLAR_EDGE", "addSolarEdgeAppInverter" to "SOLAR_EDGE_APP", "addSmaInverter" to "SMA",
        "addEnphaseInverter" to "ENPHASE", "addSolaxInverter" to "SOLAX", "addHuaweiInverter" to "HUAWEI",
        "addApSystemsInverter" to "AP_SYSTEMS", "addSolisInverter" to "SOLIS",
    )

    fun data(cloud: Cloud): SetupCloudData = cloud.store.section("setupCloud") { SetupCloudData() }

    private fun twinsOf(cloud: Cloud, homeId: Int) =
        WifiDevices.twins(cloud).values.filter { it.homeId == homeId.toString() }

    private fun integration(cloud: Cloud, homeId: Int) = data(cloud).integrations.getOrPut(homeId.toString()) { SetupIntegration() }

    private fun sourceId(deviceId: String) = "$deviceId/source"

    private fun onlineState(online: Boolean) = if (online) "ONLINE" else "OFFLINE"

    private fun twinMap(twin: WifiTwin) = mapOf(
        "__typename" to "CloudDevice", "identifier" to twin.identifier, "type" to twin.type, "name" to twin.name,
        "onlineState" to onlineState(twin.online), "model" to twin.model, "version" to twin.version,
    )

    private fun inverterMap(inverter: SetupInverter): Map<String, Any?> {
        val pending = inverter.platform == "SOLIS" && System.currentTimeMillis() - inverter.createdAt < solisPendingMillis
        return mapOf(
            "__typename" to "InverterDevice", "identifier" to inverter.identifier, "type" to "solarinverter",
            "name" to inverter.platform, "platform" to inverter.platform, "subtitle" to inverter.platform,
            "onlineState" to if (pending) "PENDING" else "ONLINE",
        )
    }

    private fun applianceMap(homeId: Int, appliance: Triple<String, String, String>, linked: Boolean) = mapOf(
        "__typename" to "IntegrationDevice", "identifier" to "homeconnect/$homeId-${appliance.first}",
        "name" to appliance.second, "type" to "integration.home-connect.${appliance.first}", "brand" to "Stand-in", "model" to appliance.first,
        "isLinked" to linked, "isOnline" to true, "onlineState" to "ONLINE",
    )

    private fun linkedAppliances(cloud: Cloud, homeId: Int): List<Map<String, Any?>> {
        val integration = integration(cloud, homeId)
        return appliances.map { applianceMap(homeId, it, true) }.filter { it["identifier"] in integration.linked }
    }

    private fun device(cloud: Cloud, homeId: Int, identifier: String): Map<String, Any?>? =
        twinsOf(cloud, homeId).firstOrNull { it.identifier == identifier }?.let(::twinMap)
            ?: data(cloud).inverters.firstOrNull { it.homeId == homeId && it.identifier == identifier }?.let(::inverterMap)
            ?: linkedAppliances(cloud, homeId).firstOrNull { it["identifier"] == identifier }

    private fun GqlCall.requireHome(id: Int): CloudHome {
        val home = HomesData.of(cloud).home(id)
        if (home == null || !home.hasMember(account)) fail("Unknown home $id")
        return home
    }

    private fun result(ok: Boolean, message: String = "") = mapOf("isSuccessful" to ok, "message" to message)

    override fun install(cloud: Cloud) {
        val gql = cloud.gql

        gql.home("device") { device(cloud, homeId, arg("identifier")) }
        gql.home("cloudDevice") { twinsOf(cloud, homeId).firstOrNull { it.identifier == arg<String>("identifier") }?.let(::twinMap) }
        gql.home("devices") {
            twinsOf(cloud, homeId).map(::twinMap) + data(cloud).inverters.filter { it.homeId == homeId }.map(::inverterMap) +
                linkedAppliances(cloud, homeId)
        }
        gql.home("mainConnectionSource") {
            val twins = twinsOf(cloud, homeId)
            val main = twins.firstOrNull { it.type == "p1dongle" } ?: twins.firstOrNull { it.type == "energymeter" }
            main?.let { mapOf("identifier" to sourceId(it.identifier), "device" to twinMap(it)) }
        }
        gql.field("CloudDevice", "sources") {
            val identifier = sourceMap["identifier"] as String
            val type = sourceMap["type"] as? String
            val chosen = data(cloud).sources[sourceId(identifier)]
            listOf(mapOf(
                "identifier" to sourceId(identifier),
                "name" to (chosen?.get("name") ?: sourceMap["name"]),
                "measurementTypes" to if (type == "energymeter") meterTypes.map {
                    mapOf("measurementType" to it, "isSelected" to (chosen?.get("measurementType") == it), "icon" to if (it == "SOLAR") it else "MAIN_CONNECTION")
                } else null,
                "powerProfiles" to if (type == "energysocket") powerProfiles.map { (profile, icon) ->
                    mapOf("powerProfile" to profile, "isSelected" to (chosen?.get("powerProfile") == profile),
                        "displayName" to profile.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }, "icon" to icon)
                } else null,
                "graph" to mapOf("identifier" to sourceId(identifier), "subgraphs" to emptyList<Any>()),
            ))
        }
        val area: (String) -> Map<String, Any?> = {
            mapOf("area" to it, "displayName" to it.lowercase().replace('_', ' '), "icon" to if (it == "OTHER") "OTHER" else "AREA_$it")
        }
        gql.field("CloudDevice", "areas") { areaNames.map(area) }
        gql.field("CloudDevice", "selectedArea") { data(cloud).areas[sourceMap["identifier"]]?.let(area) }

        gql.mutation("updateSource") {
            requireHome((input["homeId"] as Number).toInt())
            val id = input["sourceIdentifier"] as String
            val chosen = data(cloud).sources.getOrPut(id) { mutableMapOf() }
            for (key in listOf("name", "measurementType", "powerProfile")) if (input[key] != null) chosen[key] = input[key] as String
            val twin = WifiDevices.twin(cloud, id.removeSuffix("/source"))
            if (twin != null && input["name"] != null) twin.name = input["name"] as String
            mapOf("source" to mapOf("identifier" to id))
        }
        gql.homeMutation("updateDeviceArea") {
            val id = input["deviceIdentifier"] as String
            if (twinsOf(cloud, homeId).none { it.identifier == id }) return@homeMutation result(false, "Unknown device")
            data(cloud).areas[id] = input["area"] as String
            result(true)
        }
        gql.homeMutation("linkBatteryToController") {
            val twins = twinsOf(cloud, homeId)
            val battery = twins.firstOrNull { it.identifier == input["batteryDeviceIdentifier"] && it.type == "battery" }
            val requested = input["mainConnectionDeviceIdentifier"] as String?
            val main = twins.firstOrNull { if (requested != null) it.identifier == requested else it.type == "p1dongle" || it.type == "energymeter" }
            val code = when {
                battery == null -> "BATTERY_NOT_FOUND"
                main == null -> "HOME_LACKS_MAIN_CONNECTION_DEVICE"
                !battery.online -> "BATTERY_OFFLINE"
                !main.online -> "CONTROLLER_OFFLINE"
                else -> "OK"
            }
            mapOf("code" to code, "mainConnectionDeviceIdentifier" to main?.identifier)
        }

        // Solar inverter platforms
        for ((field, platform) in platforms) {
            gql.mutation(field) {
                val home = requireHome((input["homeId"] as Number).toInt())
                @Suppress("UNCHECKED_CAST")
                val credentials = (input["credentials"] as? Map<String, Any?>).orEmpty()
                if (credentials.isEmpty() || credentials.values.any { (it as? String).isNullOrBlank() }) {
                    return@mutation mapOf("result" to "ERR_BAD_CREDENTIALS", "subject" to null)
                }
                val key = platform + ":" + credentials.toSortedMap().values.joinToString("|")
                val setup = data(cloud)
                if (setup.inverters.any { it.account == key }) return@mutation mapOf("result" to "ERR_ALREADY_REGISTERED", "subject" to null)
                val inverter = SetupInverter("solarinverter/${platform.lowercase()}-${setup.nextInverter++}", home.id, platform, key, System.currentTimeMillis())
                setup.inverters += inverter
                mapOf("result" to "OK", "subject" to inverterMap(inverter))
            }
        }
        gql.home("solarInverter") {
            data(cloud).inverters.firstOrNull { it.homeId == homeId && it.identifier == arg<String>("identifier") }?.let(::inverterMap)
        }
        gql.mutation("deleteSolarInverter") {
            val home = requireHome((input["homeId"] as Number).toInt())
            data(cloud).inverters.removeAll { it.homeId == home.id && it.identifier == input["identifier"] }
            mapOf("home" to mapOf("id" to home.id))
        }

        // Appliance integration
        gql.home("integrations") { listOf(integrationMap(cloud, homeId)) }
        gql.home("integration") { integrationMap(cloud, homeId) }
        gql.field("IntegrationMutation", "prepareActivation") {
            val state = UUID.randomUUID().toString()
            integration(cloud, homeId).pendingState = state
            mapOf("activationUrl" to "${cloud.baseUrl}integrations/homeConnect/authorize?state=$state")
        }
        gql.field("IntegrationMutation", "activate") {
            val integration = integration(cloud, homeId)
            val code = input["code"] as String
            if (code.isBlank() || integration.pendingState == null || integration.pendingState != input["state"]) {
                return@field result(false, "The authorization was not accepted.")
            }
            integration.activated = true
            integration.pendingState = null
            result(true)
        }
        gql.field("IntegrationMutation", "deactivate") {
            val integration = integration(cloud, homeId)
            integration.activated = false
            integration.linked.clear()
            result(true)
        }
        gql.field("IntegrationMutation", "addDevice") { changeLinks(cloud, homeId, input, link = true) }
        gql.field("IntegrationMutation", "removeDevice") { changeLinks(cloud, homeId, input, link = false) }

        cloud.route("GET", "/integrations/homeConnect/authorize", auth = false) {
            val state = query("state") ?: fail(400, "state is required")
            status(302).setHeader("Location", "https://app.example/callback/homeConnect?code=stand-in-code&state=$state")
        }
    }

    private fun integrationMap(cloud: Cloud, homeId: Int): Map<String, Any?> {
        val integration = integration(cloud, homeId)
        return mapOf(
            "type" to "HOME_CONNECT", "name" to "Home Connect", "description" to "Household appliances",
            "isActivated" to integration.activated,
            "availableDevices" to if (integration.activated) appliances.map {
                applianceMap(homeId, it, "homeconnect/$homeId-${it.first}" in integration.linked) + ("type" to it.third)
            } else emptyList(),
        )
    }

    private fun changeLinks(cloud: Cloud, homeId: Int, input: Map<String, Any?>, link: Boolean): Map<String, Any?> {
        val integration = integration(cloud, homeId)
        if (!integration.activated) return result(false, "The integration is not active.")
        @Suppress("UNCHECKED_CAST")
        val ids = (input["identifier"] as? List<String>).orEmpty()
        val known = appliances.map { "homeconnect/$homeId-${it.first}" }
        if (ids.any { it !in known }) return result(false, "Unknown appliance.")
        if (link) ids.filter { it !in integration.linked }.forEach { integration.linked += it } else integration.linked.removeAll(ids)
        return result(true)
    }
}
