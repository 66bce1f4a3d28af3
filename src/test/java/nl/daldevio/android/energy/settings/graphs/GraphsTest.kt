/*
 * Drives the graph screens for one signed-in home with two energy sockets, Kettle and Lamp. Each
 * graph's identifier is the socket identifier followed by /source. The tests hide a graph and
 * reorder the list, rename a graph's source on its profile screen, and export data with and
 * without Energy+, including a server error handled through the retry dialog. Screens opened by
 * another screen are followed with started(), which takes the next started intent, checks its
 * target and builds that activity from it. Outcomes are read from the cloud stub's data under
 * locked, or from counts of the requests the mock web server receives.
 */
package nl.daldevio.android.energy.settings.graphs

import nl.daldevio.android.energy.settings.tariffs.find
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.energyplus.EnergyPlusSettingsActivity
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.energy.settings.tariffs.row
import nl.daldevio.android.energy.settings.tariffs.shownDialog
import nl.daldevio.android.energy.settings.tariffs.waitFor
import nl.daldevio.android.energy.util.EnergyAppFileProvider
import nl.daldevio.android.hw.ui.view.toggle.GradientToggleView
import nl.daldevio.android.purchases.PurchaseManager
import nl.daldevio.android.shared.context.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.cloud.DashboardGraphs
import stubs.cloud.DeviceSetupRoutes
import stubs.cloud.PurchasesRoutes
import stubs.cloud.WifiDevices

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // tall enough that every settings row is laid out
class GraphsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val home = SignedInHome("graphs")
    private val kettle = WifiDevices.create(home.cloud, "energysocket", homeId = home.home.id.toString(), name = "Kettle")
    private val lamp = WifiDevices.create(home.cloud, "energysocket", homeId = home.home.id.toString(), name = "Lamp")
    /**
     * The lamp's graph identifier is built the same way inline where it is needed.
     */
    private val kettleGraph = "${kettle.identifier}/source"

    /**
     * Runs in the constructor, before any activity of the test is built.
     */
    init {
        // Each test has a fresh application, while the app's start-up ran once per test JVM: files go to this one's cache.
        AppContext.appContext = app
    }

    /**
     * Takes the next started intent from the application's shadow and fails unless it targets A. A
     * is then built from that same intent so its extras reach it. Because the intent leaves the
     * queue, a later call sees the one started after it.
     */
    private inline fun <reified A : Activity> started(): A {
        var intent: Intent? = null
        waitFor("${A::class.simpleName}") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertEquals(A::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /**
     * The graph is passed by identifier in EXTRA_GRAPH_IDENTIFIER, and nothing else is put in the
     * intent.
     */
    private fun settingsOf(graph: String) = Robolectric.buildActivity(GraphSettingsActivity::class.java,
        Intent(app, GraphSettingsActivity::class.java).putExtra(GraphSettingsActivity.EXTRA_GRAPH_IDENTIFIER, graph)).setup().get()


    @Test
    fun aGraphIsHiddenInItsSettingsAndGraphsAreReorderedInTheList() {
        val settings = settingsOf(kettleGraph)
        waitFor("the settings") { settings.hasText(app.getString(R.string.graph_settings_enabled)) }
        // The toggle in the enabled row is switched off. The test then leaves with back, and the
        // wait checks for the kettle graph in the cloud's disabled set.
        settings.row(app.getString(R.string.graph_settings_enabled)).find(GradientToggleView::class.java)!!.setChecked(false, true)
        settings.onBackPressed()
        waitFor("the graph hidden") { home.cloud.locked { kettleGraph in DashboardGraphs.data(home.cloud).disabled } }

        val list = Robolectric.buildActivity(GraphsActivity::class.java, Intent(app, GraphsActivity::class.java)).setup().get()
        waitFor("both graphs") { list.hasText("Kettle") && list.hasText("Lamp") }
        // Sorting mode (the toolbar's edit item), one drag (the list's own drag callback), then done: the order is sent.
        val toolbar = list.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        waitFor("the edit item") { toolbar.menu.size() > 0 }
        // getItem(0) is the edit item. Performing the same item again further down ends sorting
        // mode.
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        val recycler = list.findViewById<RecyclerView>(R.id.list)
        // ItemTouchHelper is a RecyclerView item decoration and adds itself as one when attached,
        // so it is found among the list's decorations.
        val helper = (0 until recycler.itemDecorationCount).map { recycler.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().first()
        // The callback is read from the private field mCallback by reflection. This lets the drag
        // be made by calling onMove directly, without touch events.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        fun holder(name: String) = recycler.getChildViewHolder(list.row(name))
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) until the rows are bound, so
        // both must be non-negative before onMove.
        waitFor("the sorting rows") { holder("Kettle").bindingAdapterPosition >= 0 && holder("Lamp").bindingAdapterPosition >= 0 }
        // Moving Kettle onto Lamp's place gives the order Lamp, Kettle, which the wait below
        // expects under this home's id.
        callback.onMove(recycler, holder("Kettle"), holder("Lamp"))
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        waitFor("the order stored") {
            home.cloud.locked { DashboardGraphs.data(home.cloud).order[home.home.id.toString()] } == listOf("${lamp.identifier}/source", kettleGraph)
        }
        // Sorted back to the first order (once the answer is in) and done: that order is sent too.
        Thread.sleep(500)
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        waitFor("the sorting rows again") { holder("Kettle").bindingAdapterPosition >= 0 && holder("Lamp").bindingAdapterPosition >= 0 }
        // The reverse move, Lamp onto Kettle, puts Kettle first again, and the next wait expects
        // exactly that order.
        callback.onMove(recycler, holder("Lamp"), holder("Kettle"))
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        waitFor("the first order stored again") {
            home.cloud.locked { DashboardGraphs.data(home.cloud).order[home.home.id.toString()] } == listOf(kettleGraph, "${lamp.identifier}/source")
        }
    }

    @Test
    fun aSourceIsRenamedFromItsGraphsSettings() {
        val settings = settingsOf(kettleGraph)
        waitFor("the settings") { settings.hasText("Kettle") }
        // The row titled with the source's name opens its profile, which started() must see as
        // SourceProfileActivity.
        settings.row("Kettle").performClick()
        val profile = started<SourceProfileActivity>()
        waitFor("the name field") { profile.findViewById<EditText>(R.id.value)?.text?.toString() == "Kettle" }
        profile.findViewById<EditText>(R.id.value).apply { requestFocus() }.setText("Tea kettle") // edits count while focused
        profile.onBackPressed()
        // The new name is looked up in the source data by the graph identifier, not by the socket
        // identifier.
        waitFor("the source renamed") { home.cloud.locked { DeviceSetupRoutes.data(home.cloud).sources[kettleGraph]?.get("name") } == "Tea kettle" }
    }

    @Test
    fun withoutEnergyPlusTheExportAsksForTheSubscription() {
        // No purchase is made here, so the export row must start EnergyPlusSettingsActivity.
        // started() fails if another activity comes first.
        val settings = settingsOf(kettleGraph)
        waitFor("the settings") { settings.hasText(app.getString(R.string.graph_export_data)) }
        settings.row(app.getString(R.string.graph_export_data)).performClick()
        started<EnergyPlusSettingsActivity>()
    }

    /** The export screen of the kettle's graph, with Energy+ active, its export button tapped. */
    private fun exportTapped(): ExportGraphDataActivity {
        // The expiry is one day ahead, since 86,400,000 ms is 24 hours.
        PurchasesRoutes.makeActive(home.cloud, home.home.id, home.email, System.currentTimeMillis() + 86_400_000)
        PurchaseManager.clearCache() // an earlier test of this JVM may have left the unpaid answer cached
        val settings = settingsOf(kettleGraph)
        waitFor("the settings") { settings.hasText(app.getString(R.string.graph_export_data)) }
        settings.row(app.getString(R.string.graph_export_data)).performClick()

        // The export screen is built from the intent the settings started.
        val export = started<ExportGraphDataActivity>()
        waitFor("the export button") { export.hasText(app.getString(R.string.graph_export_file)) }
        export.row(app.getString(R.string.graph_export_file)).performClick() // the button section is the row itself
        return export
    }

    @Test
    fun withEnergyPlusTheGraphIsExportedAsCsvOfTheStandInsSeries() {
        exportTapped()
        var chooser: Intent? = null
        // The export ends in a chooser. The share intent it wraps carries the file's content Uri
        // in EXTRA_STREAM.
        waitFor("the share sheet") { shadowOf(app).nextStartedActivity?.also { chooser = it } != null }
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(EnergyAppFileProvider.authority, uri.authority)
        // The file the provider hands out (read directly: closing a provider's descriptor needs JVM opens the test run lacks).
        val csv = java.io.File(app.cacheDir, uri.lastPathSegment!!).readLines()
        // The first line is the CSV header.
        assertEquals("time,device,import_kwh,export_kwh", csv.first())
        assertTrue(csv.drop(1).isNotEmpty())
        // Every data line's second column must be the kettle's identifier, and no line may contain
        // the lamp's. This way only the exported graph's series is in the file.
        assertTrue(csv.drop(1).all { it.split(',')[1] == kettle.identifier })
        assertFalse(csv.any { lamp.identifier in it })
    }

    @Test
    fun aServerErrorDuringTheExportIsRetriedWithRetryAndEndsTheExportWithCancel() {
        // The stand-in answers the CSV requests with a server error.
        val served = home.cloud.server.dispatcher
        val csvRequests = AtomicInteger()
        home.cloud.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Only paths starting with /csvExport/ are counted and answered with 500. The
                // count gives the number of export attempts.
                if (!request.path!!.startsWith("/csvExport/")) return served.dispatch(request)
                csvRequests.incrementAndGet()
                return MockResponse().setResponseCode(500)
            }
        }
        // With the looper's clock running: the operation pauses 500 ms before its error handler shows the dialog.
        fun errorDialog(requests: Int): MaterialDialog {
            // The wait needs both the expected request count and a shown dialog. A dialog still
            // showing from the first attempt therefore cannot satisfy the second call.
            waitFor("the server error dialog") {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                csvRequests.get() == requests && shownDialog() != null
            }
            return shownDialog() as MaterialDialog
        }
        try {
            val export = exportTapped()
            // Retry on the first dialog must send a second CSV request, and the button's label is
            // checked first.
            errorDialog(1).getActionButton(WhichButton.POSITIVE).apply { assertEquals(app.getString(R.string.retry), text.toString()) }.performClick()
            // Cancel on the second dialog must end the export instead of retrying.
            errorDialog(2).getActionButton(WhichButton.NEGATIVE).apply { assertEquals(app.getString(R.string.cancel), text.toString()) }.performClick()
            waitFor("the export screen closed") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); export.isFinishing }
            // Exactly two requests were made, and no share sheet was started after cancel.
            assertEquals(2, csvRequests.get())
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            home.cloud.server.dispatcher = served
        }
    }
}
