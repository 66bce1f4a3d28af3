/*
 * Opens the graph size screen for one graph, with Small as its current size and home id 7 stored
 * as the current home. The list is measured and laid out by hand so its rows exist as child views.
 * The test then checks the radio buttons and picks Large. The choice must show in three places:
 * the stored size for that graph and home, the activity's OK result carrying the size extra, and
 * the activity finishing.
 */
package nl.daldevio.android.energy.settings.graphs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.home.graph.GraphScalingSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The graph size screen, a list screen on the UI kit: its rows show the sizes with the current one
 * checked; tapping another size stores it for the graph and the home and returns it.
 */
@RunWith(RobolectricTestRunner::class)
class GraphSizeListScreenTest {

    @Test
    fun choosingASizeStoresItAndReturnsIt() {
        val app = RuntimeEnvironment.getApplication() as App
        app.storedPreferences.currentHomeId = 7
        val intent = Intent(app, GraphSizeActivity::class.java)
            .putExtra(GraphSizeActivity.EXTRA_GRAPH_IDENTIFIER, "graph-1")
            .putExtra(GraphSizeActivity.EXTRA_GRAPH_NAME, "Kitchen")
            .putExtra(GraphSizeActivity.EXTRA_SCALING_SIZE, GraphScalingSize.Small)
        // setup() has run, but the list is laid out explicitly below before its children are read.
        val activity = Robolectric.buildActivity(GraphSizeActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // Exact specs of 1080 by 2400 pixels make the RecyclerView bind all five items as
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)

        // The description, then one row per size
        assertEquals(5, list.adapter?.itemCount)
        // Only the bound children are searched.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Matches a child by the text of its R.id.title view. The nullable lookup passes over
        // children without a title.
        fun row(title: Int) = rows.first { it.findViewById<TextView?>(R.id.title)?.text == activity.getString(title) }
        assertTrue(row(R.string.graph_scaling_small).findViewById<RadioButton>(R.id.radio).isChecked)
        val large = row(R.string.graph_scaling_large)
        assertFalse(large.findViewById<RadioButton>(R.id.radio).isChecked)

        large.performClick()
        // Idling the main looper runs whatever the click posted before the stored size and the
        // result are read.
        shadowOf(Looper.getMainLooper()).idle()

        // The size is read for graph-1 under home 7, the id stored at the start.
        assertEquals(GraphScalingSize.Large, app.storedPreferences.getScaleForGraph("graph-1", 7))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(GraphScalingSize.Large,
            shadowOf(activity).resultIntent.getSerializableExtra(GraphSizeActivity.EXTRA_SCALING_SIZE))
        assertTrue(activity.isFinishing)
    }
}
