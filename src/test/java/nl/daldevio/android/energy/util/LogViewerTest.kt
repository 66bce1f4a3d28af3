/*
 * Drives the setup log viewer end to end. A line is written to setup.log, the viewer activity is
 * opened on that file, and the test waits until its text view shows the line. It then taps share
 * and reads the file back through the URI in the started intent. Finally it taps delete and
 * confirms the dialog, expecting an empty log and a finishing activity.
 */
package nl.daldevio.android.energy.util

import android.content.Intent
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.tariffs.shownDialog
import nl.daldevio.android.homemanager.waitUntil
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.logging.LogFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The setup log viewer shows the log, shares it as a file and clears it. */
@RunWith(RobolectricTestRunner::class)
class LogViewerTest {
    @Test
    fun showsSharesAndClearsTheSetupLog() {
        // As in a new run of the app, its context is this run's application (the sandbox keeps statics between tests).
        AppContext.appContext = RuntimeEnvironment.getApplication()
        // The log is written before the activity is built, so the viewer has the line to show when
        // it loads.
        LogFile.create("setup.log").log("Device found")
        val viewer = Robolectric.buildActivity(LogViewerActivity::class.java, LogViewerActivity.create("setup.log")).setup().get()
        waitUntil("the log shown") { viewer.findViewById<android.widget.TextView>(R.id.logText).text.contains("Device found") }

        shadowOf(viewer).clickMenuItem(R.id.action_share)
        // Share starts an intent that wraps the real send intent in EXTRA_INTENT, so the stream
        // URI is taken from that inner intent.
        val shared = shadowOf(viewer).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // Reading through the content resolver checks that the URI really resolves to the log's
        // text, not just that an intent was sent.
        assertTrue(viewer.contentResolver.openInputStream(uri)!!.reader().readText().contains("Device found"))

        shadowOf(viewer).clickMenuItem(R.id.action_delete)
        (shownDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // A new LogFile for the same name reads the log again, so an empty string shows the delete
        // reached the stored log and not only the screen.
        assertEquals("", LogFile.create("setup.log").contents)
        assertTrue(viewer.isFinishing)
    }
}
