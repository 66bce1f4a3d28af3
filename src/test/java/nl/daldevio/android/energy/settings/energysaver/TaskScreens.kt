package nl.daldevio.android.energy.settings.energysaver

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.tariffs.waitFor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test support for the task and notification screens: the fragment shown, the toolbar's save, the next screen started. */
fun FragmentActivity.onScreen() = supportFragmentManager.findFragmentById(R.id.fragment_container)

/** Lets the main looper's clock run on, for what the screens post with a delay. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

fun Activity.pressSave() {
    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    waitFor("the save action") { settle(); toolbar.menu.findItem(R.id.toolbarActionSave) != null }
    toolbar.menu.performIdentifierAction(R.id.toolbarActionSave, 0)
}

fun nextStarted(what: String): Intent {
    var started: Intent? = null
    waitFor(what) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
    return started!!
}
