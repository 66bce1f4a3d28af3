/*
 * Tests WebSocketService against the cloud's websocket: authentication, subscriptions, pushed
 * device state, patches and reconnecting. Each test signs in through WiFiTestCloud. Most also add
 * a home with one online device and load it into WiFiDeviceDataSource before binding the service,
 * so the subscriptions have devices to cover. bindService creates the service, calls onBind as a
 * bound client would, and waits for the Authenticated state. tearDown clears the device data
 * source and destroys the service through the kept controller.
 */
package nl.daldevio.android.wifidevices.websockets

import android.content.Intent
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.settings.tariffs.waitFor
import nl.daldevio.android.energy.loadDevicesFromCurrentHome
import nl.daldevio.android.wifidevices.WiFiTestCloud
import nl.daldevio.android.wifidevices.WiFiTestCloud.cloud
import nl.daldevio.android.wifidevices.websockets.enums.WSConnectionState
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import nl.daldevio.android.wifidevices.wifidevices.models.base.copy
import nl.daldevio.android.wifidevices.wifidevices.models.base.newInstance
import nl.daldevio.android.wifidevices.wifidevices.models.device.energysocket.EnergySocket
import nl.daldevio.android.wifidevices.wifidevices.models.device.p1dongle.P1Dongle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import stubs.cloud.WifiDevices

@RunWith(RobolectricTestRunner::class)
class WebSocketServiceTest {
    /**
     * This stays null when a test never binds the service, and tearDown then has nothing to
     * destroy.
     */
    private var controller: ServiceController<WebSocketService>? = null

    /** Starts the service the way a binder does; it connects and says hello. */
    private fun bindService(): WebSocketService {
        val controller = Robolectric.buildService(WebSocketService::class.java).create()
        this.controller = controller
        controller.get().onBind(Intent())
        // Returns only once authenticated, so callers can subscribe straight away.
        waitFor("authentication") { controller.get().state == WSConnectionState.Authenticated }
        return controller.get()
    }

    @After
    fun tearDown() {
        // The data source is cleared so the next test starts with no devices.
        WiFiDeviceDataSource.reset()
        controller?.destroy()
    }

    @Test
    fun subscribedDeviceOfCurrentHomeShowsPushedState() {
        val account = WiFiTestCloud.signIn()
        val identifier = WiFiTestCloud.homeWithDevice(account, "p1dongle", "Meter")
        runBlocking { WiFiDeviceDataSource.loadDevicesFromCurrentHome() }
        // Loaded from the home alone, the dongle has no model yet; the model only arrives with a
        // push.
        assertNull((WiFiDeviceDataSource.device(identifier) as P1Dongle).model)

        bindService()
        // subscribeAll gives one result per device, and this home has one device.
        assertEquals(listOf(true), WiFiDeviceDataSource.subscribeAll())

        waitFor("pushed state") { WiFiDeviceDataSource.device(identifier)?.model != null }
        val device = WiFiDeviceDataSource.device(identifier) as P1Dongle
        val twin = WifiDevices.twin(cloud, identifier)!!
        assertTrue(device.isOnline)
        assertEquals(twin.model, device.model)
        assertEquals(twin.version, device.version)
        // A tolerance of 1.0 leaves room for the twin's values moving on after the push.
        assertEquals(twin.state.path("total_gas_m3").asDouble(), device.state.totalGas!!, 1.0)

        // Live values keep arriving while subscribed: the totals grow.
        val imported = device.state.totalPowerImportT1!! + device.state.totalPowerExportT1!!
        waitFor("a later push") {
            (WiFiDeviceDataSource.device(identifier) as P1Dongle).state.let { it.totalPowerImportT1!! + it.totalPowerExportT1!! } > imported
        }
    }

    @Test
    fun patchFromDeviceChangesTwinAndComesBack() {
        val account = WiFiTestCloud.signIn()
        val identifier = WiFiTestCloud.homeWithDevice(account, "energysocket", "Lamp")
        runBlocking { WiFiDeviceDataSource.loadDevicesFromCurrentHome() }
        bindService()
        WiFiDeviceDataSource.subscribeAll()
        // The socket is on in the pushed state, which is the starting point for switching it off.
        waitFor("pushed state") { (WiFiDeviceDataSource.device(identifier) as EnergySocket).state.powerOn == true }

        // The patch is built on a copy, and the data source's own device is checked at the end, so
        // its change there must come from the push.
        val socket = (WiFiDeviceDataSource.device(identifier) as EnergySocket).copy()
        socket.state.powerOn = false
        var result: Result<Unit>? = null
        // The callback gets null on success and the error otherwise, and it is stored for the poll
        // below.
        socket.sendPatch { error -> result = if (error == null) Result.success(Unit) else Result.failure(error) }

        waitFor("patch answer") { result != null }
        assertTrue(result!!.isSuccess)
        // The cloud twin itself now has power_on false.
        assertFalse(WifiDevices.twin(cloud, identifier)!!.state.path("power_on").asBoolean())
        waitFor("pushed patched state") { (WiFiDeviceDataSource.device(identifier) as EnergySocket).state.powerOn == false }
    }

    @Test
    fun connectAfterDisconnectAuthenticatesAgain() {
        WiFiTestCloud.signIn()
        val service = bindService()

        // Disconnect, then connect again on the same instance; the state has to return to
        // Authenticated.
        service.disconnect()
        service.connect()

        waitFor("authentication after reconnect") { service.state == WSConnectionState.Authenticated }
    }

    @Test
    fun subscriptionOutsideTheAccountsHomesRemovesTheDevice() {
        val account = WiFiTestCloud.signIn()
        WiFiTestCloud.homeWithDevice(account, "energysocket")
        runBlocking { WiFiDeviceDataSource.loadDevicesFromCurrentHome() }
        // This device exists in the cloud but belongs to none of this account's homes.
        val foreign = WifiDevices.create(cloud, "p1dongle").identifier
        // The device is added to the data source by hand, so the 403 answer has something to
        // remove.
        WiFiDeviceDataSource.addDevice(WiFiDeviceType.P1Dongle.newInstance(foreign))

        bindService().subscribe(foreign)

        // The cloud refuses this subscription with 403, and the device is then removed from the
        // data source.
        waitFor("removal after 403") { WiFiDeviceDataSource.device(foreign) == null }
    }
}
