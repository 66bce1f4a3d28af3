/*
 * Two Robolectric tests drive the home-creation screens through their buttons and text field, then
 * check the homes held in the stubbed cloud. The first removes the account's only home, clears the
 * stored current home, grants location permissions and simulates a GPS fix. It then opens the
 * setup activity at its home step and expects the new home to carry that fix's coordinates. The
 * second starts from the homes list, captures the activity it launches, builds that activity from
 * the captured intent and picks the default location through a dialog. Every tap is preceded by a
 * wait for the text or view of the step it belongs to.
 */
package nl.daldevio.android.energy.setup.home

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.widget.Button
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.homes.SwitchingHomesActivity
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.energy.settings.tariffs.row
import nl.daldevio.android.energy.settings.tariffs.shownDialog
import nl.daldevio.android.energy.setup.user.activity.UserSetupActivity
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.homemanager.waitUntil
import nl.daldevio.android.shared.context.AppContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.cloud.HomesData

/** A home is created from the location and name the user gives. */
@RunWith(RobolectricTestRunner::class)
class CreateHomeTest {
    /**
     * The Robolectric application of the running test, used for strings, permissions and system
     * services.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Reads the account's homes under the cloud's lock and returns the first whose name matches
     * exactly, or null, so the waits below can poll it until the new home appears.
     */
    private fun homeNamed(signedIn: SignedInHome, name: String) =
        signedIn.cloud.locked { HomesData.of(signedIn.cloud).homesOf(signedIn.account).firstOrNull { it.name == name } }

    @Test
    fun aNewAccountCreatesItsFirstHomeAtTheHostsLocation() {
        // App start-up sets AppContext once per JVM (the start-up initializer is a process-wide singleton); an
        // earlier test's application would answer for the location below.
        AppContext.appContext = app
        // Its cloud, account and home are what the test edits and checks below.
        val signedIn = SignedInHome("first")
        // A new account has no home yet.
        signedIn.cloud.locked { HomesData.of(signedIn.cloud).homes.remove(signedIn.home) }
        // Clearing the stored id leaves no current home pointing at the one just removed.
        App.instance!!.storedPreferences.currentHomeId = null
        // The permissions are granted up front because the test taps no permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The simulated fix of 51.44, 5.47 is what the assertions below expect on the created
        // home, within 0.001.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.44; longitude = 5.47 })

        // The same startFromHomeSetup extra that UserSetupTest uses to reach the first-home step.
        val setup = Robolectric.buildActivity(UserSetupActivity::class.java,
            Intent(app, UserSetupActivity::class.java).putExtra("startFromHomeSetup", true)).setup().get()
        waitUntil("create home choice") { setup.hasText(app.getString(R.string.setup_user_home_create_new_home_button)) }
        // R.id.button is tapped three times. Each preceding wait confirms which step is showing,
        // so each tap lands on that step's button.
        setup.findViewById<Button>(R.id.button).performClick()
        waitUntil("location step") { setup.hasText(app.getString(R.string.setup_user_share_home_current_location_button)) }
        setup.findViewById<Button>(R.id.button).performClick()
        waitUntil("name step") { setup.findViewById<EditText>(R.id.editText) != null }
        setup.findViewById<EditText>(R.id.editText).setText("Canal house")
        setup.findViewById<Button>(R.id.button).performClick()

        // Passes 30 to waitUntil, where the other waits use its default.
        waitUntil("home created", 30) { homeNamed(signedIn, "Canal house") != null }
        homeNamed(signedIn, "Canal house")!!.let {
            assertEquals(51.44, it.latitude, 0.001)
            assertEquals(5.47, it.longitude, 0.001)
        }
    }

    @Test
    fun anotherHomeIsCreatedFromTheHomesList() {
        val signedIn = SignedInHome("another")
        // VHManager is initialized before the homes list is built.
        runBlocking { VHManager.initialize() }
        val homes = Robolectric.buildActivity(SwitchingHomesActivity::class.java).setup().get()
        waitUntil("homes list") { homes.hasText(app.getString(R.string.create_new_home)) }
        homes.row(app.getString(R.string.create_new_home)).performClick()
        // Robolectric records started activities instead of launching them.
        // peekNextStartedActivity only looks, and nextStartedActivity then takes the intent.
        waitUntil("create home screen started") { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CreateHomeActivity::class.java.name, started.component?.className)

        // The screen is built from the captured intent, so it gets whatever extras the homes list
        // put there.
        val create = Robolectric.buildActivity(CreateHomeActivity::class.java, started).setup().get()
        waitUntil("location step") { create.findViewById<Button>(R.id.buttonOption) != null }
        create.findViewById<Button>(R.id.buttonOption).performClick()
        waitUntil("manual location step") { create.findViewById<Button>(R.id.defaultLocationButton) != null }
        create.findViewById<Button>(R.id.defaultLocationButton).performClick()
        waitUntil("default location dialog") { shownDialog() != null }
        (shownDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitUntil("name step") { create.findViewById<EditText>(R.id.editText) != null }
        create.findViewById<EditText>(R.id.editText).setText("Holiday home")
        create.findViewById<Button>(R.id.button).performClick()

        // The screen finishing marks the end of the creation.
        waitUntil("home created", 30) { create.isFinishing }
        // Two homes are expected: the one SignedInHome provides, which this test leaves in place,
        // plus the new one.
        assertEquals(2, signedIn.cloud.locked { HomesData.of(signedIn.cloud).homesOf(signedIn.account).size })
        // The default location accepted in the dialog must give a latitude of 52.372.
        assertEquals(52.372, homeNamed(signedIn, "Holiday home")!!.latitude, 0.001)
    }
}
