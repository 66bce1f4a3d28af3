package nl.daldevio.android.hw.ui.activity

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mva3.adapter.ListSection
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ToggleAccessory
import nl.daldevio.android.hw.ui.view.section.row.header.HwHeaderModel
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection
import nl.daldevio.android.hw.ui.view.toggle.GradientToggleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A list screen on HWBaseListActivity: its sections show as rows through the section adapter; a
 * toggle row and a header with a toggle switch when tapped and call their listeners.
 */
@RunWith(RobolectricTestRunner::class)
// The app class is not part of the build yet; the list screen needs none of it.
@Config(application = Application::class)
class HWBaseListActivityTest {

    class SettingsListActivity : HWBaseListActivity() {
        val rowToggles = mutableListOf<Boolean>()
        val headerToggles = mutableListOf<Boolean>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.EnergyTheme)
            super.onCreate(savedInstanceState)
            reloadSections()
        }

        override fun getToolbarTitleRes() = R.string.submit

        override fun getSectionAdapter() = SectionAdapter(this)

        override fun getSections(): List<Section> = listOf(
            HwHeaderSection(titleRes = R.string.weekdays).apply {
                header.accessory = ToggleAccessory(false) { headerToggles += it }
                addSection(ListSection<RowModel>().apply {
                    add(RowModel(title = "Plain row", subtitle = "second line"))
                    add(RowModel(title = "Toggle row", rowClickable = true,
                        accessory = ToggleAccessory(false) { rowToggles += it }))
                })
            }
        )
    }

    private fun RecyclerView.rowTitled(title: String): View =
        (0 until childCount).map { getChildAt(it) }
            .first { it.findViewById<TextView?>(R.id.title)?.text == title }

    @Test
    fun sectionsShowAsRowsAndTogglesReactToTaps() {
        val activity = Robolectric.buildActivity(SettingsListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // Header row, then the two rows of the list section
        assertEquals(3, list.adapter?.itemCount)
        assertEquals(activity.getString(R.string.weekdays),
            list.getChildAt(0).findViewById<TextView>(R.id.title).text)
        val plain = list.rowTitled("Plain row")
        assertEquals("second line", plain.findViewById<TextView>(R.id.subtitle).text)
        assertEquals(activity.getString(R.string.submit), activity.toolbar?.title)

        // Tapping the toggle row switches its toggle and tells the listener
        val toggleRow = list.rowTitled("Toggle row")
        val rowToggle = toggleRow.findViewById<GradientToggleView>(R.id.toggle)
        assertFalse(rowToggle.isChecked)
        toggleRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rowToggle.isChecked)
        assertEquals(listOf(true), activity.rowToggles)

        // The header's toggle switches on a tap and tells its listener; the row's stays as it is
        val headerToggle = list.getChildAt(0).findViewById<GradientToggleView>(R.id.toggle)
        headerToggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(headerToggle.isChecked)
        assertEquals(listOf(true), activity.headerToggles)
        assertEquals(listOf(true), activity.rowToggles)
    }
}
