package nl.daldevio.android.energy.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.home.graph.PeriodType
import nl.daldevio.android.energy.home.graph.details.GraphDetailsViewActivity
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.energy.settings.tariffs.row
import nl.daldevio.android.energy.settings.tariffs.texts
import nl.daldevio.android.energy.settings.tariffs.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.cloud.WifiDevices

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val app = RuntimeEnvironment.getApplication()
    private val home = SignedInHome("dashboard")
    private val socket = WifiDevices.create(home.cloud, "energysocket", homeId = home.home.id.toString(), name = "Kettle")

    /** The kWh the graph header of the row titled [title] shows, once it shows one. */
    private fun View.kwh(): Double? = texts(this).firstOrNull { it.id == R.id.graphValue }?.text?.toString()
        ?.takeIf { "kWh" in it }?.let { Regex("[0-9]+[.,][0-9]+").find(it)?.value?.replace(',', '.')?.toDouble() }

    @Test
    fun theDashboardShowsTheDevicesGraphWithItsHeaderAndFollowsThePeriod() {
        val screen = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()

        waitFor("the socket's graph") { screen.hasText("Kettle") }
        waitFor("today's total") { screen.row("Kettle").kwh() != null }
        val today = screen.row("Kettle").kwh()!!

        // The week holds today, so its total (the stand-in's series summed over the week) is at least today's.
        screen.findViewById<View>(R.id.week).performClick()
        waitFor("the week's total") { screen.viewModel.time.value.periodType == PeriodType.Week && screen.row("Kettle").kwh() != null }
        assertTrue(screen.row("Kettle").kwh()!! >= today)
    }

    @Test
    fun tappingAGraphOpensItsDetails() {
        val screen = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        waitFor("the socket's graph") { screen.hasText("Kettle") }

        texts(screen.row("Kettle")).first { it.id == R.id.graphTitle }.performClick()
        var started: Intent? = null
        waitFor("the details screen") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertTrue(started!!.component!!.className, started!!.component!!.className == GraphDetailsViewActivity::class.java.name)

        val details = Robolectric.buildActivity(GraphDetailsViewActivity::class.java, started).setup().get()
        waitFor("the details header") {
            details.findViewById<TextView>(R.id.graphValue)?.text?.contains("kWh") == true && details.hasText("Kettle")
        }
    }
}
