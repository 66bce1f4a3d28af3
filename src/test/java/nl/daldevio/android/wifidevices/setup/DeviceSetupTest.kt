/*
 * Runs DeviceSetup.prepareDeviceForConfiguration against SetupDevice, which enter places in setup
 * mode for a device type, and then lists networks and connects. setUp checks each step: the MAC
 * and the signed challenge response, the network ids and which networks are protected, and finally
 * that the device appears online in the cloud on the chosen network. The energy socket and battery
 * cases differ only in type. A wrong network password gives HTTP 400.
 */
package nl.daldevio.android.wifidevices.setup

import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.settings.tariffs.waitFor
import nl.daldevio.android.wifidevices.WiFiTestCloud
import nl.daldevio.android.wifidevices.WiFiTestCloud.cloud
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubs.cloud.SetupDevice
import stubs.cloud.WifiDevices

@RunWith(RobolectricTestRunner::class)
class DeviceSetupTest {

    /** Runs the setup of the device in setup mode: handshake and challenge, network scan, connect. */
    private fun setUp(type: WiFiDeviceType) {
        // A new account is signed in before the device is reached.
        WiFiTestCloud.signIn()
        SetupDevice.enter(type.jsonValue)
        // nanoTime makes each run's challenge unique, so verifyChallenge cannot match a response
        // left from an earlier setup.
        val challenge = "link-challenge-${System.nanoTime()}"

        val result = runBlocking { DeviceSetup.prepareDeviceForConfiguration(type, challenge) }

        // Any result other than Success fails the test, with that result in the message.
        val device = (result as? ConnectResult.Success)?.device ?: throw AssertionError("Setup failed: $result")
        assertEquals(SetupDevice.mac, device.macAddress)
        // The response has to verify against this MAC and this challenge, which links the device
        // to the setup run.
        assertTrue(WifiDevices.verifyChallenge(device.macAddress!!, challenge, device.challengeResponse!!))

        val networks = runBlocking { device.listNetworks() }
        // The network ids must match the device's own list in the same order.
        assertEquals(SetupDevice.networks.keys.toList(), networks.map { it.id })
        assertEquals(listOf(true, false, true, true), networks.map { it.protected })

        runBlocking { device.connectToNetwork("HomeNetwork", "home-password") }
        val identifier = "${type.jsonValue}/${device.macAddress}"
        // The device joins the network after the call returns, so the test polls the cloud twin
        // until it shows online.
        waitFor("the device online in the cloud") { WifiDevices.twin(cloud, identifier)?.online == true }
        assertEquals("HomeNetwork", WifiDevices.twin(cloud, identifier)!!.wifiSsid)
    }

    @Test
    fun setupOverHttpAndHttps() = setUp(WiFiDeviceType.EnergySocket)

    @Test
    fun setupOverHttpsOnly() = setUp(WiFiDeviceType.Battery)

    @Test
    fun connectWithWrongPasswordFails() {
        WiFiTestCloud.signIn()
        SetupDevice.enter("p1dongle")
        val result = runBlocking { DeviceSetup.prepareDeviceForConfiguration(WiFiDeviceType.P1Dongle, "challenge") }
        // This is a plain cast, so a failed preparation fails here with a cast error.
        val device = (result as ConnectResult.Success).device
        try {
            runBlocking { device.connectToNetwork("HomeNetwork", "wrong") }
            fail("Connect with a wrong password succeeded")
        } catch (e: HttpException) {
            assertEquals(400, e.code())
        }
    }
}
