/*
 * Shows the view model's data as a sectioned RecyclerView. The recycler view is bound after view
 * creation, and each resume fetches data and reloads the sections unless autoFetch is false.
 */
package nl.daldevio.android.energy.ui.baseActivity.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.BaseViewModel
import nl.daldevio.android.energy.ui.baseActivity.support.SectionListSupport
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.hw.ui.view.section.SectionAdapter

abstract class EnergyListFragment : BaseEnergyFragment(), SectionListSupport {

    override val layoutRes by lazy { R.layout.fragment_recycler_view }

    protected abstract val viewModel: BaseViewModel
    open val autoFetch = true

    /**
     * Assigned in onViewCreated before setupSectionList, because reading a lateinit before
     * assignment throws.
     */
    final override lateinit var recyclerView: RecyclerView
    override val sectionAdapter by lazy { SectionAdapter(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view)
        setupSectionList(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen refetches. Subclasses that turn this
        // off call loadQLData themselves.
        if (autoFetch) {
            loadQLData()
        }
    }

    protected fun loadQLData() {
        (activity as AppCompatActivity).launchGraphQLOperation {
            viewModel.fetch()
            reloadSections()
        }
    }
}
