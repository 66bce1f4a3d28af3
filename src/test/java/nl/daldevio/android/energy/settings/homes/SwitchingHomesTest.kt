/*
 * Adds a second home, Beach house, to the signed-in account in the cloud stub. It then runs
 * VHManager.initialize() before the homes screen is built, and picks the new home there. The
 * switch is checked by the stored current home id and by HomeActivity being the next started
 * activity once the homes screen is finishing.
 */
package nl.daldevio.android.energy.settings.homes

import nl.daldevio.android.energy.settings.tariffs.find
import android.widget.CompoundButton
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.home.HomeActivity
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.energy.settings.tariffs.row
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.homemanager.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.cloud.CloudHome
import stubs.cloud.HomesData


/** The user switches to another of their homes. */
@RunWith(RobolectricTestRunner::class)
class SwitchingHomesTest {
    @Test
    fun theChosenHomeBecomesTheCurrentHome() {
        val signedIn = SignedInHome("switch")
        val second = signedIn.cloud.locked {
            HomesData.of(signedIn.cloud).run {
                // The new home takes the next id from the cloud's counter and is added to the
                // homes, and the signed-in account is made a member of it.
                CloudHome(id = nextHomeId++, name = "Beach house", location = "Dune road").also { homes += it; addMember(it, signedIn.account, 100.0) }
            }
        }
        runBlocking { VHManager.initialize() }
        val homes = Robolectric.buildActivity(SwitchingHomesActivity::class.java).setup().get()
        waitUntil("both homes listed") { homes.hasText(signedIn.home.name) && homes.hasText("Beach house") }

        // The row's compound button is clicked when it has one, otherwise the row itself.
        homes.row("Beach house").let { row -> (row.find(CompoundButton::class.java) ?: row).performClick() }

        // The homes screen finishing marks the switch as done, and only then are the stored id and
        // the started activity read.
        waitUntil("home screen started") { homes.isFinishing }
        assertEquals(second.id, App.instance!!.storedPreferences.currentHomeId)
        assertEquals(HomeActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }
}
