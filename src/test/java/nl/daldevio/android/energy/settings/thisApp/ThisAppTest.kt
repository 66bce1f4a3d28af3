/*
 * Toggles the auto-rotate setting for full-screen graphs on ThisAppActivity. It checks that the
 * new value reaches the app's stored preferences and that a newly built screen shows it. The
 * expected state is the inverse of whatever the preference held before, so the test holds for
 * either starting value.
 */
package nl.daldevio.android.energy.settings.thisApp

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.tariffs.find
import nl.daldevio.android.energy.settings.tariffs.row
import nl.daldevio.android.hw.ui.view.toggle.GradientToggleView
import nl.daldevio.android.homemanager.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The auto-rotate setting of full-screen graphs is switched and kept. */
@RunWith(RobolectricTestRunner::class)
class ThisAppTest {
    @Test
    fun theAutoRotateSettingPersists() {
        val settings = Robolectric.buildActivity(ThisAppActivity::class.java).setup().get()
        // Waits for a GradientToggleView anywhere in the window before tapping.
        waitUntil("the setting shown") { settings.window.decorView.find(GradientToggleView::class.java) != null }
        val before = App.instance!!.storedPreferences.autoRotateFullScreenGraphs
        // Taps the whole row, not the toggle view itself.
        settings.row(settings.getString(R.string.disable_fullscreen_rotation_title)).performClick()
        waitUntil("the setting stored") { App.instance!!.storedPreferences.autoRotateFullScreenGraphs != before }

        val again = Robolectric.buildActivity(ThisAppActivity::class.java).setup().get()
        // A second activity instance reads the stored value, and its toggle must show the inverse
        // of the starting value.
        waitUntil("the setting shown again") { again.window.decorView.find(GradientToggleView::class.java)?.isChecked == !before }
    }
}
