/*
 * Drives DeviceSetupActivity through its fragment screens for many device kinds and then checks
 * what the cloud holds: home devices, the twins' online state, sources, areas, inverters and
 * integration links. A device is put into setup mode with SetupDevice.enter before the screen
 * opens. addWifiDevice then chooses the type, runs the kind's screens before pairing, joins the
 * home network and runs the kind's screens after linking, until the complete screen shows. The
 * file's own waitFor moves the main looper's clock on by 100 ms per poll, and on timeout reports
 * the texts and fragment of the screen opened last. openSetup sets controller and last, which
 * turned() and the timeout message read.
 */
package nl.daldevio.android.energy.setup.device

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupAreaSelectFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupCompleteFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupPairingFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupProfileSelectFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupStartFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupSwitchLockFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupTHMExplanationFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupUpdatingFragment
import nl.daldevio.android.energy.setup.device.fragment.battery.DeviceSetupBatteryStep0PairController
import nl.daldevio.android.energy.setup.device.fragment.battery.DeviceSetupBatteryStep0_1ControllerPaired
import nl.daldevio.android.energy.setup.device.fragment.battery.DeviceSetupBatteryStep14LinkMainConnectionFragment
import nl.daldevio.android.energy.setup.device.fragment.battery.DeviceSetupBatteryStep1PluginSolarFragment
import nl.daldevio.android.energy.setup.device.fragment.battery.DeviceSetupBatteryStep2PlacementFragment
import nl.daldevio.android.energy.setup.device.fragment.battery.DeviceSetupBatteryStep3PlugInFragment
import nl.daldevio.android.energy.setup.device.fragment.battery.DeviceSetupBatteryStep4TurnOnFragment
import nl.daldevio.android.energy.setup.device.fragment.homeconnect.IntegrationAuthSetupFragment
import nl.daldevio.android.energy.setup.device.fragment.homeconnect.IntegrationStartSetupFragment
import nl.daldevio.android.energy.setup.device.fragment.wifi.DeviceSetupConnectToKnownNetworkFragment
import nl.daldevio.android.energy.setup.device.fragment.wifi.DeviceSetupPasswordWiFiFragment
import nl.daldevio.android.energy.setup.device.fragment.wifi.DeviceSetupSelectNetworkFragment
import nl.daldevio.android.energy.setup.device.model.AddDeviceType
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.networking.util.BaseUrl
import nl.daldevio.android.purchases.PurchaseManager
import nl.daldevio.android.wifidevices.setup.DeviceSetup
import nl.daldevio.android.wifidevices.websockets.WebSocketService
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.cloud.DeviceSetupRoutes
import stubs.cloud.HomeDevice
import stubs.cloud.HomesData
import stubs.cloud.PurchasesRoutes
import stubs.cloud.SetupDevice
import stubs.cloud.WifiDevices
import stubs.cloud.gql
import stubs.start.PHONE_SCREEN
import stubs.start.Phone

/** On a phone's screen and its Wi-Fi, which joins the setup network of the device in setup mode when the app asks. */
@Config(qualifiers = PHONE_SCREEN, shadows = [Phone::class])
@RunWith(RobolectricTestRunner::class)
class DeviceSetupTest {
    private val app = RuntimeEnvironment.getApplication()
    private val home = SignedInHome("setup")
    private val cloud = home.cloud

    /**
     * The setup screen as the app opens it (no extras: the device type choice), with the account's homes loaded as the
     * app's start loads them.
     */
    private fun openSetup(intent: Intent = Intent(app, DeviceSetupActivity::class.java)): DeviceSetupActivity {
        // Refreshes the homes in a blocking call before the screen is built.
        runBlocking { VirtualHomeDataSource.refresh() }
        // Records the controller for turned() and the activity for timeout messages.
        return Robolectric.buildActivity(DeviceSetupActivity::class.java, intent).also { controller = it }.setup().get().also { last = it }
    }

    /**
     * Null until openSetup runs. turned() asserts that it is set with !!.
     */
    private var controller: ActivityController<DeviceSetupActivity>? = null

    /** The setup screen opened last, made anew from its saved state as the system does when the phone turns. */
    private fun turned() = controller!!.recreate().get().also { last = it }

    /** The setup screen opened last (a timeout tells what it shows). */
    private var last: DeviceSetupActivity? = null

    /** Scrolls the lists on screen until a row shows [text], and taps that row. */
    private fun DeviceSetupActivity.pick(text: String) {
        // Lets the lists lay out what changed before (a row's position is known only after that).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // position grows by one per failed poll and is taken modulo each list's item count. With 5
        // items, polls scroll to 0, 1, 2, 3, 4, 0 and so on, until the text is shown.
        var position = 0
        waitFor(text) {
            // When the text is not shown, the scrolling runs as a side effect inside also, and the
            // condition stays false.
            hasText(text) || false.also {
                lists(window.decorView).forEach { list ->
                    val count = list.adapter?.itemCount ?: 0
                    // Lists without an adapter or with no items are skipped, which also avoids a
                    // modulo by zero.
                    if (count > 0) list.scrollToPosition(position % count)
                }
                position++
            }
        }
        // row climbs from the matching text view up to the child of its RecyclerView.
        row(text).performClick()
    }

    /**
     * Collects every RecyclerView in the tree depth first, nested ones included.
     */
    private fun lists(root: View): List<RecyclerView> = when (root) {
        is RecyclerView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { lists(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Chooses a device type by the text of its displayName resource.
     */
    private fun DeviceSetupActivity.choose(type: AddDeviceType) = pick(app.getString(type.displayName))

    /**
     * Compares the exact class, so a subclass of the given fragment class does not match.
     */
    private fun DeviceSetupActivity.onScreen(fragment: Class<*>) =
        supportFragmentManager.findFragmentById(R.id.fragment_container)?.javaClass == fragment

    /** Runs the main looper, its clock moving on (the setup's steps wait on timers), until [done] holds. */
    private fun waitFor(what: String, seconds: Int = 60, done: () -> Boolean) {
        // The deadline counts wall-clock time, while every poll moves the looper's clock 100 ms,
        // so timers in the setup fire sooner than in real time.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            // The failure message lists the shown texts of the last setup screen and its current
            // fragment, to show where the flow stopped.
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what; shown: " + last?.let { a -> texts(a.window.decorView).filter { it.isShown }.map { it.text } } + ", fragment " +
                last?.supportFragmentManager?.findFragmentById(R.id.fragment_container) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * Casts the container's fragment, so it throws if the container is empty or holds another kind
     * of fragment.
     */
    private fun DeviceSetupActivity.current() =
        supportFragmentManager.findFragmentById(R.id.fragment_container) as BaseDeviceSetupFragment

    /** Waits for the screen [fragment] and taps its main button. */
    private fun DeviceSetupActivity.next(fragment: Class<*>) {
        // Also waits for the button to be shown, because a screen may show it later than itself.
        waitFor(fragment.simpleName) { onScreen(fragment) && current().button?.isShown == true }
        current().button!!.performClick()
    }

    /** The dialog on screen that asks [question], if one does. */
    private fun asked(question: String) =
        ShadowDialog.getShownDialogs().lastOrNull { d -> d.isShowing && texts(d.window!!.decorView).any { it.text.toString() == question } }
            as MaterialDialog?

    /**
     * From the pairing screen: the phone joins the setup network of the device in setup mode, the device lists the
     * networks it sees, the user picks [network] and types [password].
     */
    private fun DeviceSetupActivity.typePassword(network: String, password: String?) {
        next(DeviceSetupPairingFragment::class.java)
        val known = DeviceSetupConnectToKnownNetworkFragment::class.java
        // Ends on either the network list showing the network or the known-network screen. &&
        // binds tighter than ||.
        waitFor("the home networks") { onScreen(DeviceSetupSelectNetworkFragment::class.java) && hasText(network) || onScreen(known) }
        // With devices of the home online, the app offers the network they are on (here [network]).
        if (onScreen(known)) current().button!!.performClick() else row(network).performClick()
        waitFor("the password screen") { onScreen(DeviceSetupPasswordWiFiFragment::class.java) }
        // The password field is found in the current fragment's own view.
        current().view!!.findViewById<TextInputLayout>(R.id.editTextLayout).editText!!.setText(password)
    }

    /** [typePassword] with the password of [network], and the device joins it and closes its setup network. */
    private fun DeviceSetupActivity.joinNetwork(network: String = "HomeNetwork") {
        // SetupDevice.networks maps each network name to a pair whose second value is the password
        // passed here. getValue throws for an unknown name.
        typePassword(network, SetupDevice.networks.getValue(network).second)
        // Submits the password, which leads to the question about keeping it.
        current().button!!.performClick()
        val keep = app.getString(R.string.setup_device_save_password_dialog_title)
        waitFor("the question to keep the password") { asked(keep) != null }
        // Declines to keep the password.
        asked(keep)!!.getActionButton(WhichButton.NEGATIVE).performClick()
        // A battery asks whether it is meant to be on another network than the P1 meter: it is.
        val otherNetwork = app.getString(R.string.battery_setup_probably_wrong_ssid, network)
        // The device joins the home network.
        waitFor("the connecting screen") {
            // While the password screen is still shown, each poll accepts the wrong-network
            // question if it is showing. ?. skips the click when it is not.
            !onScreen(DeviceSetupPasswordWiFiFragment::class.java) ||
                false.also { asked(otherNetwork)?.getActionButton(WhichButton.POSITIVE)?.performClick() }
        }
    }

    /** The app's live device service, as the system binds it for the app's screens. */
    private fun serveWebSocket() {
        // defaultHost is set before the service is created.
        WebSocketService.defaultHost = BaseUrl.webSocket
        val service = Robolectric.buildService(WebSocketService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketService::class.java), service.onBind(Intent()))
    }

    private fun grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Location permission and an enabled GPS provider are in place before the setup opens.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * Adds a device of [type] in setup mode through every setup screen: [before] takes the screens up to the pairing
     * screen, [afterLink] the screens of the device kind; returns the identifier the home then lists.
     */
    private fun addWifiDevice(
        type: AddDeviceType,
        kind: String,
        before: DeviceSetupActivity.() -> Unit = { next(DeviceSetupStartFragment::class.java) },
        afterLink: DeviceSetupActivity.() -> Unit = {},
    ): String {
        grantLocation()
        serveWebSocket()
        // Puts a device of this kind into setup mode before the screen opens.
        SetupDevice.enter(kind)
        val setup = openSetup()
        setup.choose(type)
        setup.before()
        // Joins the default network, HomeNetwork.
        setup.joinNetwork()
        setup.afterLink()
        // Allows 120 seconds, twice the default wait.
        waitFor("the completed setup", 120) { setup.onScreen(DeviceSetupCompleteFragment::class.java) }
        // single requires the home to hold exactly one device of this kind, and !! requires the
        // home to exist. Its identifier is returned.
        return cloud.locked { HomesData.of(cloud).home(home.home.id)!!.devices.single { it.type == kind }.identifier }
    }

    /** Taps through the screens of class [fragment] (one after another) until another screen shows. */
    private fun DeviceSetupActivity.through(fragment: Class<*>) {
        // Remembers the fragment tapped last, so each screen instance is tapped only once.
        var tapped: Any? = null
        waitFor("the screens after ${fragment.simpleName}") {
            val shown = supportFragmentManager.findFragmentById(R.id.fragment_container)
            when {
                // The wait is done when another screen, or none, shows, but only after at least
                // one screen of the class was tapped. Before that it keeps waiting.
                shown == null || !onScreen(fragment) -> tapped != null
                // A newly shown instance with a visible button is tapped and remembered. The
                // identity check tells consecutive instances of the same class apart.
                shown !== tapped && current().button?.isShown == true -> false.also { tapped = shown; current().button!!.performClick() }
                else -> false
            }
        }
    }

    @Test
    fun aP1MeterAndAnEnergySocketAreAddedThroughTheSetupScreens() {
        // The P1 meter uses the default start screen and has no screens after linking.
        val p1 = addWifiDevice(AddDeviceType.P1Dongle, "p1dongle")
        // The trailing lambda is afterLink, run after the socket has joined the network.
        val socket = addWifiDevice(AddDeviceType.EnergySocket, "energysocket") {
            waitFor("the profiles") { onScreen(DeviceSetupProfileSelectFragment::class.java) }
            pick("Dishwasher")
            next(DeviceSetupAddNameFragment::class.java)
            next(DeviceSetupSwitchLockFragment::class.java)
        }

        val twins = WifiDevices.twins(cloud)
        // Twins are keyed by device identifier, and both devices must be online after setup.
        assertTrue(twins.getValue(p1).online && twins.getValue(socket).online)
        assertEquals(home.home.id.toString(), twins.getValue(socket).homeId)
        // The Dishwasher profile chosen above must be stored as DISHWASHER on the socket's source.
        assertEquals("DISHWASHER", cloud.locked { DeviceSetupRoutes.data(cloud).sources["$socket/source"]?.get("powerProfile") })
    }

    private fun nextStarted(what: String): Intent {
        var started: Intent? = null
        // Takes the next started intent off the queue. The !! below cannot fail because the wait
        // ends only once one is found.
        waitFor(what) { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun aWrongWiFiPasswordIsOneAttemptHoweverOftenNextIsTapped() {
        grantLocation()
        SetupDevice.enter("energysocket")
        val setup = openSetup()
        setup.choose(AddDeviceType.EnergySocket)
        setup.next(DeviceSetupStartFragment::class.java)
        setup.typePassword("HomeNetwork", "wrong")
        // The log's length is taken here, so only lines written after this point are checked.
        val logged = DeviceSetup.logFile!!.contents.length

        // Next is tapped twice in a row, and the checks below expect this to count as one attempt.
        repeat(2) { setup.current().button!!.performClick() }
        val keep = app.getString(R.string.setup_device_save_password_dialog_title)
        waitFor("the question to keep the password") { asked(keep) != null }
        asked(keep)!!.getActionButton(WhichButton.NEGATIVE).performClick()
        waitFor("the failure") { asked(app.getString(R.string.device_setup_network_connect_fail_title)) != null }

        // The setup log tells of one question and one failed attempt.
        val log = DeviceSetup.logFile!!.contents.substring(logged).lines()
        assertEquals(1, log.count { "Going to ask if we should be saving the password" in it })
        assertEquals(1, log.count { "Got an error while trying to connect" in it })
    }

    @Test
    fun aSecondP1MeterIsRefused() {
        val p1 = WifiDevices.create(cloud, "p1dongle", homeId = home.home.id.toString(), name = "P1 meter")
        // The home already has a P1 meter, both as a twin and in its device list, saved in the
        // cloud's store.
        cloud.locked { home.home.devices += HomeDevice(p1.identifier, "P1 meter", "p1dongle"); cloud.store.save() }

        openSetup().choose(AddDeviceType.P1Dongle)

        waitFor("the refusal") { shownDialog() != null }
        val shown = texts(shownDialog()!!.window!!.decorView).map { it.text.toString() }
        assertTrue(shown.toString(), app.getString(R.string.dialog_p1dongle_limit_reached_title) in shown)
        // Still exactly one P1 meter in this home after the refusal.
        assertEquals(1, WifiDevices.twins(cloud).values.count { it.homeId == home.home.id.toString() && it.type == "p1dongle" })
    }

    @Test
    fun aSolarInverterWithoutEnergyPlusOpensTheEnergyPlusScreen() {
        EnergyPlus.reset()
        openSetup().choose(AddDeviceType.GoodWe)

        // Without a purchase, choosing the inverter starts EnergyPlusSettingsActivity.
        assertEquals(EnergyPlusSettingsActivity::class.java.name, nextStarted("the Energy+ screen").component?.className)
        // No inverter was stored for this home.
        assertTrue(cloud.locked { DeviceSetupRoutes.data(cloud).inverters.none { it.homeId == home.home.id } })
    }

    @Test
    fun aSolarInverterIsAddedWithItsPlatformAccount() {
        // Test code alone makes the purchase: the store stand-in has paid it.
        PurchasesRoutes.makeActive(cloud, home.home.id, home.email, System.currentTimeMillis() + 3_600_000)
        // As at a fresh start: no product state of an earlier test's account is cached.
        PurchaseManager.clearCache()
        // EnergyPlus.reset runs after the purchase cache is cleared and before the setup opens.
        EnergyPlus.reset()
        val setup = openSetup()
        setup.choose(AddDeviceType.GoodWe)

        // Looks the auth fragment's view up again on every call, since it appears later.
        val auth = { setup.findViewById<View>(R.id.authFragment) }
        waitFor("the platform login") { auth()?.findViewById<TextInputLayout>(R.id.editTextLayout)?.isShown == true }
        auth()!!.findViewById<TextInputLayout>(R.id.editTextLayout).editText!!.setText("solar-owner")
        auth()!!.findViewById<TextInputLayout>(R.id.editTextLayout2).editText!!.setText("sunny-password")
        auth()!!.findViewById<Button>(R.id.button).performClick()

        waitFor("the completed setup") { setup.onScreen(DeviceSetupCompleteFragment::class.java) }
        val inverters = cloud.locked { DeviceSetupRoutes.data(cloud).inverters.filter { it.homeId == home.home.id } }
        // Exactly one inverter is stored for this home, with the platform GOODWE.
        assertEquals(listOf("GOODWE"), inverters.map { it.platform })
    }

    @Test
    fun anIntegrationsAppliancesAreLinkedToTheHome() {
        val setup = openSetup()
        setup.choose(AddDeviceType.HomeConnect)
        setup.next(IntegrationStartSetupFragment::class.java)

        // The app sends the user to the integration's login page in the browser.
        val browser = nextStarted("the login page")
        // The login page is opened as a VIEW intent whose data is the page's URL.
        assertEquals(Intent.ACTION_VIEW, browser.action)

        // The user logs in there; the integration's account answers with the app's callback link.
        val login = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(browser.data.toString()).build()).execute()
        // Redirects are not followed, so the Location header holds the callback URL. toHttpUrl
        // throws if that is not a valid http or https URL.
        val callback = login.header("Location")!!.toHttpUrl()

        // The callback link reopens the setup with the code and state, as the home screen does for it.
        val back = openSetup(Intent(app, DeviceSetupActivity::class.java).apply {
            // The callback's code and state query values go into the extras that
            // IntegrationAuthSetupFragment defines.
            putExtra(IntegrationAuthSetupFragment.HOME_CONNECT_CODE, callback.queryParameter("code"))
            putExtra(IntegrationAuthSetupFragment.HOME_CONNECT_STATE, callback.queryParameter("state"))
            putExtra(DeviceSetupActivity.EXTRA_INTEGRATION_ADD_DEVICE, true)
        })
        waitFor("the appliance list") { back.hasText("Dishwasher") }
        back.pick("Dishwasher")
        back.pick("Oven")
        // Confirms the two appliances picked.
        back.current().button!!.performClick()

        waitFor("the completed setup") { back.onScreen(DeviceSetupCompleteFragment::class.java) }
        // !! requires the integration data to exist for this home.
        val linked = cloud.locked { DeviceSetupRoutes.data(cloud).integrations[home.home.id.toString()]!!.linked.toSet() }
        // Linked identifiers take the form homeconnect/<home id>-<appliance>.
        assertEquals(setOf("homeconnect/${home.home.id}-dishwasher", "homeconnect/${home.home.id}-oven"), linked)
    }

    @Test
    fun aKwhMeterAndAWaterMeterAreAddedThroughTheSetupScreens() {
        val meter = addWifiDevice(AddDeviceType.OnePhase, "energymeter") {
            waitFor("the measurement types") { onScreen(DeviceSetupProfileSelectFragment::class.java) }
            // The solar measurement type must later be stored as SOLAR on the meter's source.
            pick(app.getString(R.string.measurement_type_solar))
            next(DeviceSetupAddNameFragment::class.java)
        }
        val water = addWifiDevice(AddDeviceType.WaterMeter, "watermeter") {
            // While its firmware is updated, the screen offers no way on.
            waitFor("the update") { onScreen(DeviceSetupUpdatingFragment::class.java) && hasText(app.getString(R.string.setup_device_updating_title)) }
            // The update screen's button must be hidden.
            assertFalse(current().button!!.isShown)
        }

        val twins = WifiDevices.twins(cloud)
        assertTrue(twins.getValue(meter).online && twins.getValue(water).online)
        assertEquals("SOLAR", cloud.locked { DeviceSetupRoutes.data(cloud).sources["$meter/source"]?.get("measurementType") })
    }

    @Test
    fun aDisplayAndAThermoHygrometerAreAddedWithTheirAreas() {
        val display = addWifiDevice(AddDeviceType.Display, "display") {
            waitFor("the areas") { onScreen(DeviceSetupAreaSelectFragment::class.java) }
            pick("attic")
            waitFor("the name screen") { onScreen(DeviceSetupAddNameFragment::class.java) }
            // The typed name is checked later as the device's stored name.
            current().view!!.findViewById<TextInputLayout>(R.id.editTextLayout).editText!!.setText("Hall display")
            next(DeviceSetupAddNameFragment::class.java)
        }
        // The thermo-hygrometer goes from its type straight to pairing, and ends with its explanation screens.
        val thm = addWifiDevice(AddDeviceType.Thermohygrometer, "thermohygrometer", before = {}) {
            waitFor("the areas") { onScreen(DeviceSetupAreaSelectFragment::class.java) }
            pick("bathroom")
            next(DeviceSetupAddNameFragment::class.java)
            through(DeviceSetupTHMExplanationFragment::class.java)
        }

        val areas = cloud.locked { DeviceSetupRoutes.data(cloud).areas.toMap() }
        // Areas are stored in upper case, so "attic" becomes ATTIC and "bathroom" becomes
        // BATHROOM.
        assertEquals("ATTIC", areas[display])
        assertEquals("BATHROOM", areas[thm])
        assertEquals("Hall display", cloud.locked { HomesData.of(cloud).home(home.home.id)!!.devices.single { it.identifier == display }.name })
        assertTrue(WifiDevices.twins(cloud).getValue(thm).online)
    }

    @Test
    fun theOtherAreaIsSavedWhenTheAreasFailToLoad() {
        // Makes the areas field of CloudDevice fail in the cloud's GraphQL handler.
        cloud.gql.field("CloudDevice", "areas") { fail("Areas unavailable") }
        try {
            val display = addWifiDevice(AddDeviceType.Display, "display") {
                waitFor("the load failure") { onScreen(DeviceSetupAreaSelectFragment::class.java) && shownDialog() != null }
                // The dialog's second action goes on with the "Other" area.
                (shownDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
                waitFor("the name screen") { onScreen(DeviceSetupAddNameFragment::class.java) }
                current().view!!.findViewById<TextInputLayout>(R.id.editTextLayout).editText!!.setText("Hall display")
                next(DeviceSetupAddNameFragment::class.java)
            }
            // The area stored after the load failure is OTHER.
            assertEquals("OTHER", cloud.locked { DeviceSetupRoutes.data(cloud).areas[display] })
        } finally {
            // Runs even when the test fails, installing the setup routes again after the failing
            // field replaced one of them.
            DeviceSetupRoutes.install(cloud)
        }
    }

    @Test
    fun aHomeBatteryIsAddedAndLinkedToTheHomesMeter() {
        val p1 = WifiDevices.create(cloud, "p1dongle", homeId = home.home.id.toString(), name = "P1 meter")
        // The battery flow needs a P1 meter already in the home, registered as a twin and as a
        // home device.
        cloud.locked { home.home.devices += HomeDevice(p1.identifier, "P1 meter", "p1dongle"); cloud.store.save() }

        // before answers no to solar panels on a plug, then passes the placement, plug-in and
        // turn-on screens. afterLink names the battery and waits for the link to the meter.
        val battery = addWifiDevice(AddDeviceType.Battery, "battery", before = {
            // No solar panels on a plug; then placement, plugging in and turning on.
            waitFor("the solar question") { onScreen(DeviceSetupBatteryStep1PluginSolarFragment::class.java) && current().view?.findViewById<View>(R.id.secondaryButton)?.isShown == true }
            current().view!!.findViewById<Button>(R.id.secondaryButton).performClick()
            next(DeviceSetupBatteryStep2PlacementFragment::class.java)
            next(DeviceSetupBatteryStep3PlugInFragment::class.java)
            next(DeviceSetupBatteryStep4TurnOnFragment::class.java)
        }) {
            next(DeviceSetupAddNameFragment::class.java)
            // The battery is linked to the home's meter; the button works once that succeeded.
            waitFor("the link to the meter") { onScreen(DeviceSetupBatteryStep14LinkMainConnectionFragment::class.java) && current().button?.isClickable == true }
            current().button!!.performClick()
        }

        // The battery's twin must be online after setup.
        assertTrue(WifiDevices.twins(cloud).getValue(battery).online)
    }

    @Test
    fun theControllerPairedScreenStaysWhenThePhoneTurns() {
        grantLocation()
        val setup = openSetup()
        setup.choose(AddDeviceType.Battery)
        waitFor("the controller choice") { setup.onScreen(DeviceSetupBatteryStep0PairController::class.java) }
        // The controller row is found by the P1 meter type's name resource.
        val p1 = app.getString(WiFiDeviceType.P1Dongle.nameResource)
        setup.pick(p1)
        // The P1 meter's own setup, which the row opens, ends well.
        shadowOf(setup).receiveResult(nextStarted("the P1 meter's setup"), Activity.RESULT_OK, null)
        // The paired screen shows only after the P1 meter's setup reports RESULT_OK.
        waitFor("the paired screen") { setup.onScreen(DeviceSetupBatteryStep0_1ControllerPaired::class.java) }

        // recreate builds a new activity from the saved state, and the paired screen's description
        // must show on it.
        val turned = turned()
        waitFor("the paired screen again") { turned.hasText(app.getString(R.string.device_setup_main_connection_source_connected_description, p1)) }
    }

    @Test
    fun theWiFiOfAnEnergySocketIsReconfigured() {
        grantLocation()
        SetupDevice.enter("energysocket")
        // The socket already exists offline in this home, with the MAC address of the device in
        // setup mode.
        val socket = WifiDevices.create(cloud, "energysocket", SetupDevice.mac, online = false, homeId = home.home.id.toString(), name = "Socket")
        cloud.locked { home.home.devices += HomeDevice(socket.identifier, "Socket", "energysocket"); cloud.store.save() }

        // As the device settings start it.
        val setup = openSetup(Intent(app, DeviceSetupActivity::class.java).apply {
            putExtra(DeviceSetupActivity.EXTRA_RECONFIGURE_WIFI, true)
            putExtra(DeviceSetupActivity.EXTRA_WIFI_DEVICE_TYPE, WiFiDeviceType.EnergySocket)
            putExtra(DeviceSetupActivity.EXTRA_ADD_DEVICE_TYPE, AddDeviceType.EnergySocket)
        })
        // Joins Attic Wi-Fi instead of the default network, and the twin's wifiSsid must then
        // match it.
        setup.joinNetwork("Attic Wi-Fi")

        waitFor("the completed setup", 120) { setup.onScreen(DeviceSetupCompleteFragment::class.java) }
        val twin = WifiDevices.twins(cloud).getValue(socket.identifier)
        assertTrue(twin.online)
        assertEquals("Attic Wi-Fi", twin.wifiSsid)
    }
}
