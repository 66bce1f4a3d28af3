/*
 * Checks that a saved deep link with a cloud-provided WEB_EXTERNAL action is carried out once the
 * dashboard opens, so that the URL in the link's target is started as an activity. Because the
 * page opens from the app context, the test looks for the started intent in two instrumentations:
 * the one behind AppContext.appContext and the test's own.
 */
package nl.daldevio.android.energy.app_entry

import android.app.Application
import android.app.Instrumentation
import android.content.Intent
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.home.HomeActivity
import nl.daldevio.android.energy.models.DeepLink
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.homemanager.waitUntil
import nl.daldevio.android.shared.context.AppContext
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubs.start.bindAppServices

/** A link with an action the cloud provides (here: open a web page), as the entry screen saved it, reaches its target. */
@RunWith(RobolectricTestRunner::class)
class CloudProvidedActionTest {
    @Test
    fun aCloudProvidedActionOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        SignedInHome("action")
        // Initializes VHManager before the dashboard opens, as the boot would.
        runBlocking { VHManager.initialize() }
        // The link's type and target parameters describe the action; the test later waits for
        // exactly this target URL.
        App.instance!!.saveDeepLink(DeepLink.create("links.vendor.example", "/action", mapOf("type" to "WEB_EXTERNAL", "target" to "https://example.org/offer")))
        val services = bindAppServices(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()

        // The page opens from the app context (in a test: the sandbox's first application, with its own instrumentation).
        val thread = ReflectionHelpers.getField<Any>((AppContext.appContext as Application).baseContext, "mMainThread")
        val instrumentation = ReflectionHelpers.callInstanceMethod<Instrumentation>(thread, "getInstrumentation")
        // Reads each instrumentation's started activities from a private field of its shadow,
        // since a start from the app context is recorded on that context's own instrumentation.
        val started = listOf(instrumentation, InstrumentationRegistry.getInstrumentation()).map { ReflectionHelpers.getField<List<Intent>>(shadowOf(it), "startedActivities") }
        waitUntil("the page opened") { started.any { list -> list.toList().any { it.dataString == "https://example.org/offer" } } }
        // Closes the dashboard and then destroys the bound services, so neither outlives this
        // test.
        home.pause().stop().destroy()
        services.forEach { it.destroy() }
    }
}
