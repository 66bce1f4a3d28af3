/*
 * Exercises the my-home screens against the cloud stub. It renames the home, sets its time zone
 * from the phone's zone, saves the phone's location as the home's, and saves home settings through
 * a VirtualHomeSettings class. Each test signs in a home and runs VHManager.initialize() before
 * any screen or settings load. Screen tests then save through the toolbar's save item, passed as a
 * RoboMenuItem, and read the home in the cloud under locked. Tests that change the JVM's default
 * time zone rely on the After method to restore the zone captured when the test instance was made.
 */
package nl.daldevio.android.energy.settings.myhome

import nl.daldevio.android.energy.settings.tariffs.find
import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.ViewModelProvider
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.myhome.homelocation.HomeLocationActivity
import nl.daldevio.android.energy.settings.myhome.homelocation.HomeLocationViewModel
import nl.daldevio.android.energy.settings.myhome.timeZone.TimeZoneActivity
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.energy.settings.tariffs.row
import nl.daldevio.android.energy.settings.tariffs.texts
import org.junit.After
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.homemanager.models.VirtualHomeSettings
import nl.daldevio.android.homemanager.models.WrappedVirtualHomeSettings
import nl.daldevio.android.homemanager.toJsonObject
import nl.daldevio.android.homemanager.waitUntil
import nl.daldevio.android.shared.context.AppContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem


/** The home is renamed and its time zone changed on the my-home screens. */
@RunWith(RobolectricTestRunner::class)
class MyHomeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is created, before any test changes the default.
     */
    private val defaultZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    @Test
    fun theHomeIsRenamedAndItsTimeZoneChanged() {
        val signedIn = SignedInHome("myhome")
        runBlocking { VHManager.initialize() }
        val myHome = Robolectric.buildActivity(MyHomeActivity::class.java).setup().get()
        waitUntil("home name row") { myHome.hasText(app.getString(R.string.home_name)) }

        // The name field is found inside the home name row.
        val name = myHome.row(app.getString(R.string.home_name)).find(EditText::class.java)!!
        name.requestFocus()
        name.setText("Mill house")
        // The new name is committed with the IME done action while the field has focus. The wait
        // below then reads the home's name in the cloud.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil("renamed in the cloud") { signedIn.cloud.locked { signedIn.home.name } == "Mill house" }

        myHome.row(app.getString(R.string.time_zone)).performClick()
        // peek only looks, without taking the intent. The next line takes it, and it is reused to
        // build TimeZoneActivity.
        waitUntil("time zone screen started") { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TimeZoneActivity::class.java.name, started.component?.className)
        // The phone's zone is set before the time zone screen is built, and the stored zone must
        // afterwards be Asia/Tokyo.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        val timeZone = Robolectric.buildActivity(TimeZoneActivity::class.java, started).setup().get()
        waitUntil("time zone screen") { timeZone.hasText(app.getString(R.string.current_time_zone)) }
        // The current time zone entry is clicked as the TextView with exactly that text.
        texts(timeZone.window.decorView).first { it.text.toString() == app.getString(R.string.current_time_zone) }.performClick()
        timeZone.onOptionsItemSelected(RoboMenuItem(R.id.toolbarActionSave))

        waitUntil("time zone saved") { timeZone.isFinishing }
        assertEquals("Asia/Tokyo", signedIn.cloud.locked { signedIn.home.timezone })
    }

    @Test
    fun theCurrentLocationIsSavedAsTheHomesLocation() {
        AppContext.appContext = app // the location below is asked of this test's application
        val signedIn = SignedInHome("location")
        runBlocking { VHManager.initialize() }
        // Both location permissions are granted and the GPS provider is enabled before a location
        // is simulated.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.44; longitude = 5.47 })
        val homeLocation = Robolectric.buildActivity(HomeLocationActivity::class.java).setup().get()

        // (the map needs Play services, which this host lacks: it never becomes ready)
        homeLocation.findViewById<View>(R.id.currentLocationButton).performClick()
        // The view model's latitude shows the simulated fix arrived before save is pressed.
        waitUntil("current location") { ViewModelProvider(homeLocation)[HomeLocationViewModel::class.java].latitude() == 51.44 }
        homeLocation.onOptionsItemSelected(RoboMenuItem(R.id.toolbarActionSave))

        waitUntil("location saved") { homeLocation.isFinishing }
        // Both coordinates are compared within 0.001.
        assertEquals(51.44, signedIn.cloud.locked { signedIn.home.latitude }, 0.001)
        assertEquals(5.47, signedIn.cloud.locked { signedIn.home.longitude }, 0.001)
    }

    @Test
    fun aPhoneZoneWithoutRegionLeavesTheHomesTimeZone() {
        val signedIn = SignedInHome("utc")
        runBlocking { VHManager.initialize() }
        // UTC names no region.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val timeZone = Robolectric.buildActivity(TimeZoneActivity::class.java).setup().get()
        waitUntil("time zone screen") { timeZone.hasText(app.getString(R.string.current_time_zone)) }
        texts(timeZone.window.decorView).first { it.text.toString() == app.getString(R.string.current_time_zone) }.performClick()
        timeZone.onOptionsItemSelected(RoboMenuItem(R.id.toolbarActionSave))

        waitUntil("time zone saved") { timeZone.isFinishing }
        // The save must leave the home's zone at Europe/Amsterdam.
        assertEquals("Europe/Amsterdam", signedIn.cloud.locked { signedIn.home.timezone })
    }

    /**
     * Stored under the key rooms_v1 with version 1, the same key and version as the JSON placed in
     * the home below.
     */
    @WrappedVirtualHomeSettings("rooms_v1")
    class RoomSettings : VirtualHomeSettings(1) {
        var rooms: MutableList<String> = mutableListOf()
    }

    @Test
    fun homeSettingsSavedAgainSendOnlyLaterChanges() {
        val signedIn = SignedInHome("settings")
        // The home starts with one room, Hall, under rooms_v1.
        signedIn.cloud.locked { signedIn.home.settings = """{"rooms_v1":{"version":1,"rooms":["Hall"]}}""".toJsonObject() }
        val home = runBlocking { VHManager.initialize() }.first { it.id == signedIn.home.id }
        // The settings are loaded for the home whose id matches the signed-in one, out of all
        // homes initialize returns.
        val settings = runBlocking { home.loadSettings(RoomSettings::class) }

        settings.rooms += "Attic"
        // Two saves in a row with one added room must store Attic once. The second save must not
        // send the addition again.
        runBlocking { settings.save(); settings.save() }

        // The stored list must be Hall then Attic, with no duplicate.
        assertEquals("""["Hall","Attic"]""", signedIn.cloud.locked { signedIn.home.settings!!["rooms_v1"]["rooms"].toString() })
    }
}
