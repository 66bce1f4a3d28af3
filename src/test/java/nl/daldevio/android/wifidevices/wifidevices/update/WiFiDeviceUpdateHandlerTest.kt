/*
 * Drives WiFiDeviceUpdateHandler against the in-process test cloud under Robolectric. Each test
 * signs in, creates a home with one device, and compares the handler's update with the device twin
 * that WifiDevices keeps. The first test checks for an update and then starts it, while the second
 * starts without checking.
 */
package nl.daldevio.android.wifidevices.wifidevices.update

import kotlinx.coroutines.runBlocking
import nl.daldevio.android.wifidevices.WiFiTestCloud
import nl.daldevio.android.wifidevices.WiFiTestCloud.cloud
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import nl.daldevio.android.wifidevices.wifidevices.models.base.newInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.cloud.WifiDevices

@RunWith(RobolectricTestRunner::class)
class WiFiDeviceUpdateHandlerTest {

    @Test
    fun firmwareUpdateRunsToTheNewVersion() {
        val account = WiFiTestCloud.signIn()
        val identifier = WiFiTestCloud.homeWithDevice(account, "energymeter")
        val twin = WifiDevices.twin(cloud, identifier)!!
        WifiDevices.updateMillis = 1500
        val handler = WiFiDeviceUpdateHandler(WiFiDeviceType.EnergyMeter.newInstance(identifier)).apply { pollIntervalMillis = 250 }

        // checkForUpdate fills handler.update, which start needs; without that check start answers
        // NoUpdateAvailable, as the second test shows.
        assertTrue(runBlocking { handler.checkForUpdate() })
        assertEquals(twin.version, handler.update!!.version)

        // After a successful start, the handler's update and the cloud twin both report
        // latestVersion, and no update is left.
        assertEquals(DeviceUpdateResult.Success, runBlocking { handler.start() })
        assertEquals(twin.latestVersion, handler.update!!.version)
        assertFalse(handler.update!!.updateAvailable)
        assertEquals(twin.latestVersion, WifiDevices.twin(cloud, identifier)!!.version)
    }

    @Test
    fun startWithoutCheckingReportsNoUpdate() {
        val account = WiFiTestCloud.signIn()
        val identifier = WiFiTestCloud.homeWithDevice(account, "energysocket")
        val handler = WiFiDeviceUpdateHandler(WiFiDeviceType.EnergySocket.newInstance(identifier))

        val result = runBlocking { handler.start() }

        assertEquals(DeviceUpdateResult.Error(DeviceUpdateError.NoUpdateAvailable), result)
        // The refused start leaves the twin at its initial version.
        assertEquals("4.19", WifiDevices.twin(cloud, identifier)!!.version)
    }
}
