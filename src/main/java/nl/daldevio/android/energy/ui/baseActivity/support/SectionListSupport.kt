/*
 * Fills a RecyclerView from getSections. setupSectionList attaches a linear layout and the section
 * adapter. reloadSections rebuilds the adapter's contents from scratch.
 */
package nl.daldevio.android.energy.ui.baseActivity.support

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mva3.adapter.Section
import nl.daldevio.android.hw.ui.view.section.SectionAdapter

interface SectionListSupport {
    val recyclerView: RecyclerView
    val sectionAdapter: SectionAdapter
    fun getSections(): List<Section>

    /**
     * Clearing first keeps repeated reloads from duplicating sections; notifyDataSetChanged then
     * redraws the whole list.
     */
    fun reloadSections() {
        sectionAdapter.removeAllSections()
        getSections().forEach { s ->
            sectionAdapter.addSection(s)
        }
        sectionAdapter.notifyDataSetChanged()
    }

    /**
     * Override this function to perform additional tasks for setting up the recyclerView
     */
    fun setupSectionList(context: Context) {
        val manager = LinearLayoutManager(context)
        // A layout manager or adapter already set is kept, so a caller can install its own first.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = manager
        }
        if (recyclerView.adapter == null) {
            recyclerView.adapter = sectionAdapter
        }
    }
}
