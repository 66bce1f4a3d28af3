/*
 * Checks the event history screen against events recorded in the cloud stub for one signed-in
 * home. It covers paging as the list is scrolled to its end, and the placing of an event by the
 * home's local day and time. Events are recorded under cloud.locked before the activity is built,
 * and each check waits with waitUntil for text to appear.
 */
package nl.daldevio.android.energy.settings.eventHistory

import nl.daldevio.android.energy.settings.tariffs.find
import androidx.recyclerview.widget.RecyclerView
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.homemanager.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.cloud.HistoricEventsGql

/** The event history shows the home's events, newest first, and loads the next page near the end. */
@RunWith(RobolectricTestRunner::class)
class EventHistoryTest {
    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val signedIn = SignedInHome("history")
        // Events 1 to 60 are recorded in that order, so Event 60 is the newest and must be shown
        // first.
        signedIn.cloud.locked { (1..60).forEach { HistoricEventsGql.record(signedIn.cloud, signedIn.home.id, "Event $it", "", "TIMER_TASK") } }

        val history = Robolectric.buildActivity(EventHistoryActivity::class.java).setup().get()
        waitUntil("the newest event shown") { history.hasText("Event 60") }
        val list = history.window.decorView.find(RecyclerView::class.java)!!

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Event 11 as the last row of the first page means that page holds Event 60 down to Event
        // 11, which is 50 events.
        waitUntil("the last event of the first page shown") { history.hasText("Event 11") }
        // Scrolling to the end is repeated on each check, since the item count grows once the
        // second page arrives.
        waitUntil("the second page loaded and shown") {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            history.hasText("Event 1")
        }
    }

    @Test
    fun anEventJustAfterMidnightAtHomeIsListedUnderThatDay() {
        val signedIn = SignedInHome("night")
        // 00:30 in the home's zone (Amsterdam), still the day before in UTC.
        signedIn.cloud.locked { HistoricEventsGql.record(signedIn.cloud, signedIn.home.id, "Night event", "", "TIMER_TASK").timestamp = "2024-03-01T23:30:00.000Z" }

        val history = Robolectric.buildActivity(EventHistoryActivity::class.java).setup().get()
        waitUntil("the event shown") { history.hasText("Night event") }
        // The date shown must be the home's day, one day after the UTC date in the timestamp.
        assertTrue(history.hasText("00:30") && history.hasText("Sat, 02 Mar 2024"))
    }
}
