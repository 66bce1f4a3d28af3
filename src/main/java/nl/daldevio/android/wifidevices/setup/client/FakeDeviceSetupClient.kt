/*
 * Imitates a device's local setup API without any network, so the setup flow can run with no real
 * device. handshake, challenge and listNetworks each suspend for one second and then return fixed
 * data. handshake reports the JSON value and localized name of the device type given to the
 * constructor. listNetworks returns ten scan results, five of them with a fresh random id on each
 * call. connectToNetwork returns an HTTP 200 at once, without any delay.
 */
package nl.daldevio.android.wifidevices.setup.client

import java.util.UUID

import kotlinx.coroutines.delay

import nl.daldevio.android.wifidevices.setup.models.ConfigurationChallenge
import nl.daldevio.android.wifidevices.setup.models.ConfigurationHandshake
import nl.daldevio.android.wifidevices.setup.models.WiFiConnectRequest
import nl.daldevio.android.wifidevices.setup.models.WiFiScanResult
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

import okhttp3.internal.EMPTY_RESPONSE

import retrofit2.Response

class FakeDeviceSetupClient(private val deviceType: WiFiDeviceType) : LocalDeviceSetupClient {

    override suspend fun handshake(): ConfigurationHandshake {
        // delay suspends rather than blocks, so the caller's thread stays free while the simulated
        // one-second response time passes.
        delay(1000L)
        return ConfigurationHandshake(
            deviceType.jsonValue,
            deviceType.localizedName,
            "3c39e720ff00",
            "1.23"
        )
    }

    override suspend fun isConnected(): Response<Unit> {
        TODO("Not implemented")
    }

    override suspend fun challenge(challenge: ConfigurationChallenge): ConfigurationChallenge {
        delay(1000L)
        // The incoming challenge value is kept as the first field, and the second field is always
        // the fixed string, whatever the input.
        return ConfigurationChallenge(challenge.challenge, "FakeResponse")
    }

    override suspend fun secureChallenge(challenge: ConfigurationChallenge): Response<ConfigurationChallenge> {
        TODO("Not yet implemented")
    }

    override suspend fun listNetworks(): List<WiFiScanResult> {
        delay(1000L)
        // Entries are not sorted by signal strength (100, 94, 14, 77, 50, ...), and the ids
        // include '@' and a space. Because the last five ids are regenerated on every call, two
        // calls return different lists.
        return listOf(
            WiFiScanResult(
                id = "FakeWiFi",
                signal_strength = 100,
                protected = true
            ),
            WiFiScanResult(
                id = "NoPassword@94",
                signal_strength = 94,
                protected = false
            ),
            WiFiScanResult(
                id = "Secured@14",
                signal_strength = 14,
                protected = true
            ),
            WiFiScanResult(
                id = "With Spaces",
                signal_strength = 77,
                protected = true
            ),
            WiFiScanResult(
                id = "Secured@50",
                signal_strength = 50,
                protected = true
            ),
            WiFiScanResult(
                id = randomUUID(),
                signal_strength = 50,
                protected = true
            ),
            WiFiScanResult(
                id = randomUUID(),
                signal_strength = 80,
                protected = true
            ),
            WiFiScanResult(
                id = randomUUID(),
                signal_strength = 70,
                protected = true
            ),
            WiFiScanResult(
                id = randomUUID(),
                signal_strength = 40,
                protected = true
            ),
            WiFiScanResult(
                id = randomUUID(),
                signal_strength = 30,
                protected = true
            )
        )
    }

    /**
     * UUID.randomUUID gives a type-4 UUID, rendered in the standard 36-character hyphenated form.
     */
    private fun randomUUID(): String = UUID.randomUUID().toString()

    @Suppress("UNCHECKED_CAST")
    override suspend fun connectToNetwork(network: WiFiConnectRequest): Response<Unit> {
        // The body is OkHttp's empty ResponseBody, not Unit. Generic erasure lets the unchecked
        // cast pass at runtime, so only the 200 status carries meaning here.
        return Response.success(200, EMPTY_RESPONSE) as Response<Unit>
    }
}
