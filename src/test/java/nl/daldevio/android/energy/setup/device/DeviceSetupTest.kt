package nl.daldevio.android.energy.setup.device

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.Button
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.energyplus.EnergyPlus
import nl.daldevio.android.energy.settings.energyplus.EnergyPlusSettingsActivity
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.energy.settings.tariffs.row
import nl.daldevio.android.energy.settings.tariffs.shownDialog
import nl.daldevio.android.energy.settings.tariffs.texts
import nl.daldevio.android.energy.setup.device.activity.DeviceSetupActivity
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupAddNameFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupCompleteFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupPairingFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupProfileSelectFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupStartFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupSwitchLockFragment
import nl.daldevio.android.energy.setup.device.fragment.homeconnect.IntegrationAuthSetupFragment
import nl.daldevio.android.energy.setup.device.fragment.wifi.DeviceSetupConnectingNetworkFragment
import nl.daldevio.android.energy.setup.device.fragment.wifi.DeviceSetupPasswordWiFiFragment
import nl.daldevio.android.energy.setup.device.fragment.wifi.DeviceSetupSelectNetworkFragment
import nl.daldevio.android.energy.setup.device.model.AddDeviceType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import stubs.cloud.DeviceSetupRoutes
import stubs.cloud.HomeDevice
import stubs.cloud.HomesData
import stubs.cloud.PurchasesRoutes
import stubs.cloud.SetupDevice
import stubs.cloud.WifiDevices

@RunWith(RobolectricTestRunner::class)
class DeviceSetupTest {
    private val app = RuntimeEnvironment.getApplication()
    private val home = SignedInHome("setup")
    private val cloud = home.cloud

    /** The setup screen as the app opens it (no extras: the device type choice). */
    private fun openSetup(intent: Intent = Intent(app, DeviceSetupActivity::class.java)): DeviceSetupActivity =
        Robolectric.buildActivity(DeviceSetupActivity::class.java, intent).setup().get()

    private fun DeviceSetupActivity.choose(type: AddDeviceType) {
        val name = app.getString(type.displayName)
        waitFor("device type $name") { hasText(name) }
        row(name).performClick()
    }

    private fun DeviceSetupActivity.onScreen(fragment: Class<*>) =
        supportFragmentManager.findFragmentById(R.id.fragment_container)?.javaClass == fragment

    /** Runs the main looper, its clock moving on (the setup's steps wait on timers), until [done] holds. */
    private fun waitFor(what: String, seconds: Int = 60, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    private fun DeviceSetupActivity.current() =
        supportFragmentManager.findFragmentById(R.id.fragment_container) as BaseDeviceSetupFragment

    /** Waits for the screen [fragment] and taps its main button. */
    private fun DeviceSetupActivity.next(fragment: Class<*>) {
        waitFor(fragment.simpleName) { onScreen(fragment) && current().button?.isShown == true }
        current().button!!.performClick()
    }

    /** The phone is on the Wi-Fi network [ssid], as the Wi-Fi settings show it. */
    private fun joinWifi(ssid: String) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(info).setNetworkId(1)
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION))
    }

    /**
     * Adds a device of [type] in setup mode through every setup screen up to the home network's password;
     * [afterLink] takes the screens of the device kind; returns the identifier the home then lists.
     */
    private fun addWifiDevice(type: AddDeviceType, kind: String, afterLink: DeviceSetupActivity.() -> Unit = {}): String {
        SetupDevice.enter(kind)
        val setup = openSetup()
        setup.choose(type)
        setup.next(DeviceSetupStartFragment::class.java)
        setup.next(DeviceSetupPairingFragment::class.java)

        // The phone joins the device's own network; the device then lists the networks it sees.
        joinWifi(SetupDevice.ssid)
        waitFor("the home networks") { setup.onScreen(DeviceSetupSelectNetworkFragment::class.java) && setup.hasText("HomeNetwork") }
        setup.row("HomeNetwork").performClick()
        waitFor("the password screen") { setup.onScreen(DeviceSetupPasswordWiFiFragment::class.java) }
        setup.current().view!!.findViewById<TextInputLayout>(R.id.editTextLayout).editText!!.setText("home-password")
        setup.current().button!!.performClick()
        waitFor("the question to keep the password") { shownDialog() != null }
        (shownDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        // The device joins the home network; so does the phone again.
        waitFor("the connecting screen") { setup.onScreen(DeviceSetupConnectingNetworkFragment::class.java) }
        joinWifi("HomeNetwork")

        setup.afterLink()
        waitFor("the completed setup", 120) { setup.onScreen(DeviceSetupCompleteFragment::class.java) }
        return cloud.locked { HomesData.of(cloud).home(home.home.id)!!.devices.single { it.type == kind }.identifier }
    }

    @Test
    fun aP1MeterAndAnEnergySocketAreAddedThroughTheSetupScreens() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        val p1 = addWifiDevice(AddDeviceType.P1Dongle, "p1dongle")
        val socket = addWifiDevice(AddDeviceType.EnergySocket, "energysocket") {
            waitFor("the profiles") { onScreen(DeviceSetupProfileSelectFragment::class.java) && hasText("Dishwasher") }
            row("Dishwasher").performClick()
            next(DeviceSetupAddNameFragment::class.java)
            next(DeviceSetupSwitchLockFragment::class.java)
        }

        val twins = WifiDevices.twins(cloud)
        assertTrue(twins.getValue(p1).online && twins.getValue(socket).online)
        assertEquals(home.home.id.toString(), twins.getValue(socket).homeId)
        assertEquals("DISHWASHER", cloud.locked { DeviceSetupRoutes.data(cloud).sources["$socket/source"]?.get("powerProfile") })
    }

    private fun nextStarted(what: String): Intent {
        var started: Intent? = null
        waitFor(what) { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun aSecondP1MeterIsRefused() {
        val p1 = WifiDevices.create(cloud, "p1dongle", homeId = home.home.id.toString(), name = "P1 meter")
        cloud.locked { home.home.devices += HomeDevice(p1.identifier, "P1 meter", "p1dongle"); cloud.store.save() }

        openSetup().choose(AddDeviceType.P1Dongle)

        waitFor("the refusal") { shownDialog() != null }
        val shown = texts(shownDialog()!!.window!!.decorView).map { it.text.toString() }
        assertTrue(shown.toString(), app.getString(R.string.dialog_p1dongle_limit_reached_title) in shown)
        assertEquals(1, WifiDevices.twins(cloud).values.count { it.homeId == home.home.id.toString() && it.type == "p1dongle" })
    }

    @Test
    fun aSolarInverterWithoutEnergyPlusOpensTheEnergyPlusScreen() {
        EnergyPlus.reset()
        openSetup().choose(AddDeviceType.GoodWe)

        assertEquals(EnergyPlusSettingsActivity::class.java.name, nextStarted("the Energy+ screen").component?.className)
        assertTrue(cloud.locked { DeviceSetupRoutes.data(cloud).inverters.none { it.homeId == home.home.id } })
    }

    @Test
    fun aSolarInverterIsAddedWithItsPlatformAccount() {
        // Test code alone makes the purchase: the store stand-in has paid it.
        PurchasesRoutes.makeActive(cloud, home.home.id, home.email, System.currentTimeMillis() + 3_600_000)
        EnergyPlus.reset()
        val setup = openSetup()
        setup.choose(AddDeviceType.GoodWe)

        val auth = { setup.findViewById<View>(R.id.authFragment) }
        waitFor("the platform login") { auth()?.findViewById<TextInputLayout>(R.id.editTextLayout)?.isShown == true }
        auth()!!.findViewById<TextInputLayout>(R.id.editTextLayout).editText!!.setText("solar-owner")
        auth()!!.findViewById<TextInputLayout>(R.id.editTextLayout2).editText!!.setText("sunny-password")
        auth()!!.findViewById<Button>(R.id.button).performClick()

        waitFor("the completed setup") { setup.onScreen(DeviceSetupCompleteFragment::class.java) }
        val inverters = cloud.locked { DeviceSetupRoutes.data(cloud).inverters.filter { it.homeId == home.home.id } }
        assertEquals(listOf("GOODWE"), inverters.map { it.platform })
    }

    @Test
    fun anIntegrationsAppliancesAreLinkedToTheHome() {
        val setup = openSetup()
        setup.choose(AddDeviceType.HomeConnect)
        waitFor("the integration start") { setup.findViewById<Button>(R.id.button)?.isShown == true }
        setup.findViewById<Button>(R.id.button).performClick()

        // The app sends the user to the integration's login page in the browser.
        val browser = nextStarted("the login page")
        assertEquals(Intent.ACTION_VIEW, browser.action)

        // The user logs in there; the integration's account answers with the app's callback link.
        val login = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(browser.data.toString()).build()).execute()
        val callback = login.header("Location")!!.toHttpUrl()

        // The callback link reopens the setup with the code and state, as the home screen does for it.
        val back = openSetup(Intent(app, DeviceSetupActivity::class.java).apply {
            putExtra(IntegrationAuthSetupFragment.HOME_CONNECT_CODE, callback.queryParameter("code"))
            putExtra(IntegrationAuthSetupFragment.HOME_CONNECT_STATE, callback.queryParameter("state"))
            putExtra(DeviceSetupActivity.EXTRA_INTEGRATION_ADD_DEVICE, true)
        })
        waitFor("the appliance list") { back.hasText("Dishwasher") }
        back.row("Dishwasher").performClick()
        back.row("Oven").performClick()
        back.findViewById<Button>(R.id.button).performClick()

        waitFor("the completed setup") { back.onScreen(DeviceSetupCompleteFragment::class.java) }
        val linked = cloud.locked { DeviceSetupRoutes.data(cloud).integrations[home.home.id.toString()]!!.linked.toSet() }
        assertEquals(setOf("homeconnect/${home.home.id}-dishwasher", "homeconnect/${home.home.id}-oven"), linked)
    }
}
