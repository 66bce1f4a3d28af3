package nl.daldevio.android.energy.settings.eventHistory

import nl.daldevio.android.energy.settings.tariffs.find
import androidx.recyclerview.widget.RecyclerView
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.homemanager.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.cloud.HistoricEventsGql

/** Job 59: the event history shows the home's events, newest first, and loads the next page near the end. */
@RunWith(RobolectricTestRunner::class)
class EventHistoryTest {
    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val signedIn = SignedInHome("history")
        signedIn.cloud.locked { (1..60).forEach { HistoricEventsGql.record(signedIn.cloud, signedIn.home.id, "Event $it", "", "TIMER_TASK") } }

        val history = Robolectric.buildActivity(EventHistoryActivity::class.java).setup().get()
        waitUntil("the newest event shown") { history.hasText("Event 60") }
        val list = history.window.decorView.find(RecyclerView::class.java)!!

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil("the last event of the first page shown") { history.hasText("Event 11") }
        waitUntil("the second page loaded and shown") {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            history.hasText("Event 1")
        }
    }
}
