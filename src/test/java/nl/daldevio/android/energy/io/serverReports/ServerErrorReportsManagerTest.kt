/*
 * Checks that server errors are reported to the services section of the shared Cloud. One test
 * drives the user setup screens through a login with an unknown address. It then waits until a 401
 * report naming the token endpoint arrives. The other test puts a serialized report into the app's
 * preferences and sends the stored reports. It then checks that the cloud received exactly that
 * report and that the pending set is empty.
 */
package nl.daldevio.android.energy.io.serverReports

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.util.UUID
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.user.activity.UserSetupActivity
import nl.daldevio.android.energy.setup.user.shownViews
import nl.daldevio.android.energy.setup.user.tap
import nl.daldevio.android.energy.setup.user.type
import nl.daldevio.android.homemanager.waitUntil
import nl.daldevio.android.networking.api.config.ConfigurationApi
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.serverReports.ServerErrorReport
import nl.daldevio.android.shared.serverReports.StoredErrorReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.cloud.Cloud
import stubs.cloud.ServicesData

@RunWith(RobolectricTestRunner::class)
class ServerErrorReportsManagerTest {
    private val cloud = Cloud.shared()

    /** (Runs first here: the process's lifecycle follows the screens of the first application in this JVM.) */
    @Test
    fun aFailingCallIsReported() {
        runBlocking { ConfigurationApi.update("1.0", "android", language = "en") }
        val setup = Robolectric.buildActivity(UserSetupActivity::class.java).setup().get()
        setup.tap(text = "Log in")
        // The second input field appearing marks the login step; typing before then would target
        // views that aren't shown yet.
        waitUntil("login step") { setup.shownViews().any { it.id == R.id.editTextLayout2 } }
        // A random address guarantees no such account exists, so the cloud refuses the login.
        setup.type(R.id.editTextLayout1, "nobody-${UUID.randomUUID()}@example.com")
        setup.type(R.id.editTextLayout2, "wrong password")
        setup.tap(R.id.button)
        // The report may arrive after the refused login returns, so the condition is polled rather
        // than asserted once.
        waitUntil("the refused login's report") {
            // section creates the services data with ServicesData() if absent, so the poll never
            // sees a missing section.
            cloud.locked { cloud.store.section("services") { ServicesData() }.reports.any { it["errorCode"] == 401 && "auth/account/token" in it["target"].toString() } }
        }
    }

    @Test
    fun aStoredReportIsSent() = runBlocking {
        ConfigurationApi.update("1.0", "android", language = "en")
        // A unique title lets the filter below pick out only this run's report among any others
        // the shared cloud holds.
        val title = "stored-${UUID.randomUUID()}"
        val report = StoredErrorReport(ServerErrorReport(errorCode = 500, errorTitle = title, target = "homes"))
        val preferences = App.instance!!.storedPreferences
        // The report is stored as a one-element set holding its Jackson JSON string.
        preferences.appReportsToBeSend = setOf(jacksonObjectMapper().writeValueAsString(report))

        AppContext.serverErrorReportManager.sendStoredReports()

        val received = cloud.locked { cloud.store.section("services") { ServicesData() }.reports.filter { it["errorTitle"] == title } }
        // Exactly one match: a report sent twice would give two.
        assertEquals(1, received.size)
        assertEquals(500, received[0]["errorCode"])
        // orEmpty treats a null set as empty, so both clearing and nulling the preference pass.
        assertTrue(preferences.appReportsToBeSend.orEmpty().isEmpty())
    }
}
