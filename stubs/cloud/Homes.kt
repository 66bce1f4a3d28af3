// Stand-in for the homes API (test class path only): homes, their members, invitations and devices, kept in the
// shared store under "homes". Other parts read it through `HomesData.of(cloud)` (e.g. the homes of an account).
package stubs.cloud

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.flipkart.zjsonpatch.JsonPatch
import java.util.TimeZone

class HomeMember(
    /** Membership id (DELETE accounts/{id} removes this membership). */
    var id: Int = 0,
    var accountUuid: String = "",
    var email: String = "",
    var name: String = "",
    var radius: Double = 100.0,
)

class HomeDevice(var identifier: String = "", var name: String = "", var type: String = "")

class CloudHome(
    var id: Int = 0,
    var name: String = "",
    /** The home's address text (JSON "location"). */
    var location: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var timezone: String = "Europe/Amsterdam",
    var country: String = "NL",
    var members: MutableList<HomeMember> = mutableListOf(),
    var devices: MutableList<HomeDevice> = mutableListOf(),
    var settings: ObjectNode? = null,
) {
    fun hasMember(account: CloudAccount) = members.any { it.accountUuid == account.uuid }
}

/** An invitation for an e-mail address that had no account yet; it becomes a membership on the account's next home list. */
class HomeInvitation(var homeId: Int = 0, var email: String = "", var radius: Double = 100.0)

class HomesData {
    var nextHomeId: Int = 1
    var nextMemberId: Int = 1
    var homes: MutableList<CloudHome> = mutableListOf()
    var invitations: MutableList<HomeInvitation> = mutableListOf()

    fun home(id: Int): CloudHome? = homes.firstOrNull { it.id == id }
    fun homesOf(account: CloudAccount): List<CloudHome> = homes.filter { it.hasMember(account) }
    fun homeOfDevice(identifier: String): CloudHome? = homes.firstOrNull { home -> home.devices.any { it.identifier == identifier } }

    fun addMember(home: CloudHome, account: CloudAccount, radius: Double) {
        home.members.firstOrNull { it.accountUuid == account.uuid }?.let { it.radius = radius; return }
        home.members += HomeMember(nextMemberId++, account.uuid, account.email, account.name, radius)
    }

    companion object {
        fun of(cloud: Cloud): HomesData = cloud.store.section("homes") { HomesData() }
    }
}

object HomesRoutes : CloudPart {

    fun homeJson(home: CloudHome): Map<String, Any?> = mapOf(
        "id" to home.id,
        "name" to home.name,
        "location" to home.location,
        "latitude" to home.latitude,
        "longitude" to home.longitude,
        "accounts" to home.members.map {
            mapOf("id" to it.id, "account_uuid" to it.accountUuid, "name" to it.name, "email" to it.email, "radius" to it.radius)
        },
        "devices" to home.devices.map { mapOf("device_id" to it.identifier, "name" to it.name, "type" to it.type) },
    )

    private fun deviceJson(device: HomeDevice, home: CloudHome?) =
        mapOf("device_id" to device.identifier, "name" to device.name, "type" to device.type, "location" to home?.let(::homeJson))

    override fun install(cloud: Cloud) {
        val prefix = "/homesAPI"
        fun data() = HomesData.of(cloud)
        // The device WebSocket and direct calls serve the devices of the account's homes.
        WifiDevices.homeIdsOf = { c, account -> c.locked { HomesData.of(c).homesOf(account).map { it.id.toString() }.toSet() } }
        HomesGraph.install(cloud)

        /** The home of path parameter "id" that the caller is a member of; 404 otherwise. */
        fun Call.memberHome(id: String = param("id")): CloudHome {
            val home = id.toIntOrNull()?.let { data().home(it) } ?: fail(404, "No such location")
            if (!home.hasMember(account)) fail(404, "No such location")
            return home
        }

        fun Call.memberDevice(): Pair<HomeDevice, CloudHome> {
            val identifier = param("device")
            val home = data().homeOfDevice(identifier)?.takeIf { it.hasMember(account) } ?: fail(404, "No such device")
            return home.devices.first { it.identifier == identifier } to home
        }

        fun Call.double(node: JsonNode, name: String): Double? = node.get(name)?.takeIf { it.isNumber }?.asDouble()

        cloud.route("GET", "$prefix/locations") {
            val data = data()
            // Invitations of this account's e-mail address become memberships now.
            data.invitations.filter { it.email.equals(account.email, ignoreCase = true) }.forEach { invite ->
                data.home(invite.homeId)?.let { data.addMember(it, account, invite.radius) }
                data.invitations.remove(invite)
            }
            cloud.store.save()
            json(data.homesOf(account).map(::homeJson))
        }

        cloud.route("POST", "$prefix/locations") {
            val body = bodyJson()
            val name = body.get("name")?.asText()?.takeIf { it.isNotBlank() } ?: fail(400, "name is required")
            val data = data()
            val home = CloudHome(
                id = data.nextHomeId++,
                name = name,
                location = body.get("location")?.asText() ?: "",
                latitude = double(body, "latitude") ?: fail(400, "latitude is required"),
                longitude = double(body, "longitude") ?: fail(400, "longitude is required"),
            )
            data.homes += home
            json(homeJson(home), 201)
        }

        cloud.route("PUT", "$prefix/locations/{id}") {
            val home = memberHome()
            val body = bodyJson()
            body.get("name")?.asText()?.let { if (it.isBlank()) fail(400, "name is empty") else home.name = it }
            body.get("location")?.asText()?.let { home.location = it }
            double(body, "latitude")?.let { home.latitude = it }
            double(body, "longitude")?.let { home.longitude = it }
            json(homeJson(home))
        }

        cloud.route("GET", "$prefix/locations/{id}/settings") {
            json(memberHome().settings ?: cloud.mapper.createObjectNode())
        }

        cloud.route("PATCH", "$prefix/locations/{id}/settings") {
            val home = memberHome()
            val patched = JsonPatch.apply(bodyJson(), home.settings ?: cloud.mapper.createObjectNode())
            home.settings = patched as? ObjectNode ?: fail(400, "settings must stay an object")
            status(204)
        }

        cloud.route("POST", "$prefix/locations/{id}/invitations") {
            val home = memberHome()
            val body = bodyJson()
            val email = body.get("email")?.asText()?.trim()?.lowercase()?.takeIf { it.contains("@") } ?: fail(400, "invalid email")
            val radius = double(body, "radius") ?: 100.0
            val invited = cloud.accounts.accounts[email]
            if (invited != null) {
                data().addMember(home, invited, radius)
            } else if (data().invitations.none { it.homeId == home.id && it.email == email }) {
                data().invitations += HomeInvitation(home.id, email, radius)
            }
            status(201)
        }

        cloud.route("POST", "$prefix/accounts") {
            val body = bodyJson()
            val homeId = body.get("location_id")?.asInt() ?: fail(400, "location_id is required")
            val home = data().home(homeId) ?: fail(404, "No such location")
            data().addMember(home, account, double(body, "radius") ?: 100.0)
            json(homeJson(home))
        }

        cloud.route("DELETE", "$prefix/accounts/{id}") {
            val memberId = param("id").toIntOrNull() ?: fail(404, "No such account")
            val home = data().homes.firstOrNull { home -> home.members.any { it.id == memberId } } ?: fail(404, "No such account")
            if (!home.hasMember(account)) fail(404, "No such account")
            home.members.removeAll { it.id == memberId }
            status(204)
        }

        cloud.route("POST", "$prefix/devices") {
            val body = bodyJson()
            val home = memberHome(body.get("location_id")?.asText() ?: fail(400, "location_id is required"))
            val type = body.get("type")?.asText() ?: fail(400, "type is required")
            val macAddress = body.get("mac_address")?.asText() ?: fail(400, "mac_address is required")
            val challenge = body.get("challenge")?.asText() ?: fail(400, "challenge is required")
            val response = body.get("response")?.asText() ?: fail(400, "response is required")
            // The challenge must be one that appliance/challenge issued to this account and that has not expired.
            val issued = cloud.accounts.challenges[challenge]
            if (issued == null || issued.email != account.email || issued.expiresAt < System.currentTimeMillis()) {
                fail(403, "Unknown or expired challenge")
            }
            if (!WifiDevices.verifyChallenge(macAddress, challenge, response)) fail(403, "Invalid challenge response")
            val identifier = "$type/$macAddress"
            // A device is linked once it has joined a network and is online here (the app retries until then).
            if (WifiDevices.twin(cloud, identifier)?.online != true) fail(404, "Device $identifier is not online")
            // A device belongs to one home: linking it again moves it here.
            data().homes.forEach { h -> h.devices.removeAll { it.identifier == identifier } }
            val device = HomeDevice(identifier, body.get("name")?.asText() ?: type, type)
            home.devices += device
            WifiDevices.link(cloud, identifier, home.id.toString(), device.name)
            json(homeJson(home))
        }

        cloud.route("GET", "$prefix/devices/{device}") {
            val (device, home) = memberDevice()
            json(deviceJson(device, home))
        }

        cloud.route("PUT", "$prefix/devices/{device}") {
            val (device, home) = memberDevice()
            val body = bodyJson()
            var target = home
            body.get("location_id")?.asText()?.let { target = memberHome(it) }
            body.get("name")?.asText()?.let { if (it.isBlank()) fail(400, "name is empty") else device.name = it }
            if (target !== home) {
                home.devices.remove(device)
                target.devices += device
            }
            WifiDevices.link(cloud, device.identifier, target.id.toString(), device.name)
            json(deviceJson(device, target))
        }

        cloud.route("DELETE", "$prefix/devices/{device}") {
            val (device, home) = memberDevice()
            home.devices.remove(device)
            WifiDevices.link(cloud, device.identifier, null)
            status(204)
        }
    }
}

/**
 * The home part of the GraphQL API: the account's homes and the home fields and mutations of the home screens
 * (HomesWithEnergyPlus, HomeCountry, HomeTimeZone, TimeZone, UpdateHomeLocation, UpdateTimeZone), over [HomesData].
 * Input objects come as maps; results are maps shaped like the schema.
 */
object HomesGraph {
    /** The homes of [account] (root field `homes`). */
    fun homes(cloud: Cloud, account: CloudAccount): List<CloudHome> = HomesData.of(cloud).homesOf(account)

    /** The home [id] of [account] (root field `home(id)`); null when it is not one of the account's homes. */
    fun home(cloud: Cloud, account: CloudAccount, id: Int): CloudHome? =
        HomesData.of(cloud).home(id)?.takeIf { it.hasMember(account) }

    private fun result(ok: Boolean, message: String) = mapOf("isSuccessful" to ok, "message" to message)

    /** Registers the home resolvers: only the caller's homes can be read or changed. */
    fun install(cloud: Cloud) {
        fun GqlCall.ownHome(id: Int = homeId): CloudHome = home(cloud, account, id) ?: fail("No such home")
        cloud.gql.query("homes") { homes(cloud, account).map { mapOf("id" to it.id) } }
        cloud.gql.query("home") { home(cloud, account, arg("id"))?.let { mapOf("id" to it.id) } }
        cloud.gql.mutation("home") { mapOf("id" to ownHome(arg("id")).id) }
        cloud.gql.home("name") { ownHome().name }
        cloud.gql.home("country") { ownHome().country }
        cloud.gql.home("timezone") { ownHome().timezone }
        cloud.gql.home("hasEnergyPlus") { PurchasesRoutes.hasEnergyPlus(cloud, ownHome().id) }
        cloud.gql.homeMutation("updateLocation") { updateLocation(ownHome(), input) }
        cloud.gql.homeMutation("updateTimezone") { updateTimezone(ownHome(), input) }
    }

    /** `Home.updateLocation(input: UpdateLocationInput)`: coordinates, address text, and country/time zone when given. */
    fun updateLocation(home: CloudHome, input: Map<String, Any?>): Map<String, Any?> {
        val latitude = (input["latitude"] as? Number)?.toDouble()
        val longitude = (input["longitude"] as? Number)?.toDouble()
        if (latitude == null || longitude == null || latitude !in -90.0..90.0 || longitude !in -180.0..180.0) {
            return result(false, "Invalid coordinates")
        }
        val timezone = input["timezone"] as? String
        if (timezone != null && timezone !in TimeZone.getAvailableIDs()) return result(false, "Unknown time zone")
        home.latitude = latitude
        home.longitude = longitude
        (input["location"] as? String)?.let { home.location = it }
        (input["country"] as? String)?.let { home.country = it }
        timezone?.let { home.timezone = it }
        return result(true, "Location updated")
    }

    /** `Home.updateTimezone(input: UpdateTimezoneInput)`. */
    fun updateTimezone(home: CloudHome, input: Map<String, Any?>): Map<String, Any?> {
        val timezone = input["timezone"] as? String
        if (timezone == null || timezone !in TimeZone.getAvailableIDs()) return result(false, "Unknown time zone")
        home.timezone = timezone
        return result(true, "Time zone updated")
    }
}
