/*
 * Lets the user pick one of four display sizes for a single graph and saves it for the current
 * home. onCreate reads the graph identifier, name and current size from the intent, and it
 * finishes at once when the identifier is missing. getSections builds a description row and one
 * radio row per size, with the current size marked. Tapping a row stores the size, returns it to
 * the caller under EXTRA_SCALING_SIZE with RESULT_OK, and closes the screen.
 */
package nl.daldevio.android.energy.settings.graphs

import android.content.Intent
import android.os.Bundle
import android.util.Log

import mva3.adapter.ListSection
import mva3.adapter.Section

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.home.graph.GraphScalingSize
import nl.daldevio.android.hw.ui.activity.HWBaseListActivity
import nl.daldevio.android.hw.ui.activity.addSectionFromList
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.RadioButtonAccessory
import nl.daldevio.android.hw.ui.view.section.row.description.DescriptionRowModel
import nl.daldevio.android.shared.util.IntentCompat

/**
 * Activity which shows further information about a graph and allow to select a display size for the corresponding graph.
 *
 * @property graphIdentifier is the string used to identify the graph for which this activity is shown.
 * @property graphName is name of the graph which is shown in description row.
 * @property datasource is a list of "display" string and the corresponding [GraphScalingSize] value for that item.
 * @property selectedSize represents the current selected size of the graph.
 */
class GraphSizeActivity : HWBaseListActivity() {

    private var graphIdentifier: String = ""
    private var graphName: String = ""
    /**
     * Kept when the intent carries no usable EXTRA_SCALING_SIZE.
     */
    private var selectedSize: GraphScalingSize = GraphScalingSize.Medium

    /**
     * The order of this list is the order of the radio rows on screen.
     */
    private val datasource = listOf(
        GraphScalingSize.Mini to R.string.graph_scaling_mini,
        GraphScalingSize.Small to R.string.graph_scaling_small,
        GraphScalingSize.Medium to R.string.graph_scaling_medium,
        GraphScalingSize.Large to R.string.graph_scaling_large
    )

    override fun onCreate(savedInstanceState: Bundle?) {

        // This local shadows the field and is copied into it only when non-null.
        val graphIdentifier = intent?.getStringExtra(EXTRA_GRAPH_IDENTIFIER)

        IntentCompat.getSerializableExtra(
            intent,
            EXTRA_SCALING_SIZE,
            GraphScalingSize::class.java
        )?.let {
            selectedSize = it
        }

        if (graphIdentifier != null) {
            this.graphIdentifier = graphIdentifier
        } else {
            Log.e(TAG, "Did not found a graph identifier. Finishing activity.")
            // super.onCreate is still called on this path because Android throws if an activity's
            // onCreate skips it; finish then closes the screen and return skips the name lookup.
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        // Without EXTRA_GRAPH_NAME, the description falls back to the generic device string.
        this.graphName = intent.getStringExtra(EXTRA_GRAPH_NAME) ?: getString(R.string.device)
        super.onCreate(savedInstanceState)
    }
    override fun onResume() {
        super.onResume()
        // Rebuilds the sections on each resume, so the radio marks follow selectedSize.
        reloadSections()
    }

    override fun getToolbarTitleRes(): Int
        = R.string.graph_scaling_title

    override fun getSectionAdapter(): SectionAdapter {
        return SectionAdapter(this)
    }

    override fun getSections(): List<Section> {
        val sections = mutableListOf<Section>()
        // The first section holds a single description row that inserts graphName into its string
        // resource.
        sections.addSectionFromList(listOf(DescriptionRowModel(description = getString(R.string.ias_graph_size, graphName))))

        val section = ListSection<RowModel>()
        // Adds one row per datasource entry, titled from that entry's string resource.
        datasource.forEach(action = { item ->

            section.add(
                RowModel(
                    title = getString(item.second),
                    rowClickable = true,
                    accessory = RadioButtonAccessory(item.first == selectedSize, true) { _, _ ->
                        changeSize(item.first)
                    }
                )
            )
        })
        sections.add(section)

        return sections.toList()
    }

    /**
     * Saves the size under the graph identifier and the current home id, then hands it back to the
     * caller. selectedSize is left unchanged because the activity finishes right after.
     */
    private fun changeSize(newSize: GraphScalingSize) {
        App.instance?.storedPreferences?.setScaleForGraph(
            graphIdentifier,
            newSize,
            App.instance!!.storedPreferences!!.currentHomeId!!
        )

        val intent = Intent()
        intent.putExtra(EXTRA_SCALING_SIZE, newSize)
        // The caller reads the new size from this result intent under EXTRA_SCALING_SIZE.
        setResult(RESULT_OK, intent)

        finish()
    }

    companion object {
        val TAG: String? = GraphSizeActivity::class.simpleName

        const val EXTRA_GRAPH_IDENTIFIER = "EXTRA_GRAPH_IDENTIFIER"

        const val EXTRA_GRAPH_NAME = "EXTRA_GRAPH_NAME"

        const val EXTRA_SCALING_SIZE = "EXTRA_SCALING_SIZE"
    }
}
