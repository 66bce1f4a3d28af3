package nl.daldevio.android.energy.ui.baseActivity

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.support.SaveSupport
import nl.daldevio.android.energy.ui.baseActivity.support.SavesChangesOnExit
import nl.daldevio.android.energy.ui.baseActivity.support.SectionListSupport
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.hw.ui.view.section.SectionAdapter

/**
 * A starting point for Activities which hold a list of sections as the Activity view
 *
 * Classes extending this class should represent their "local" list view with
 * [SectionAdapter]. Activities extending this class are assumed to be a
 * layout with an [AppBarLayout] with a [Toolbar] and a [RecyclerView], and the
 * following are called: [setupSectionList] in onCreate,
 * and [reloadSections] after the data is loaded in onResume
 */
abstract class EnergyListActivity : EnergyActivity(), SectionListSupport, SaveSupport {

    /**
     * Set in onCreate before setupSectionList uses it; reading it earlier throws.
     */
    final override lateinit var recyclerView: RecyclerView
    final override val savingChanges = AtomicBoolean(false)
    override val layoutRes: Int = R.layout.activity_centered_toolbar_list
    override val sectionAdapter by lazy { SectionAdapter(this) }

    protected abstract val viewModel: BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        recyclerView = findViewById(R.id.list)
        setupSectionList(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so data is fetched again after returning from another screen.
        loadQLData()
    }

    /**
     * Fetches the view model data and reloads the sections afterwards
     */
    protected fun loadQLData(
        finishOnError: Boolean = true,
        showProgress: Boolean = true,
        blockInteraction: Boolean = false,
        errorBlock: (suspend (Throwable) -> Boolean)? = null,
    ): Job = launchGraphQLOperation(
        finishOnError,
        showProgress,
        blockInteraction,
        errorBlock
    ) {
        // Fetch completes before reloadSections, so sections are built from the new data.
        viewModel.fetch()
        reloadSections()
    }

    final override fun onToolbarBackClicked() {
        launchOperation(blockInteraction = true) {
            if (save()) {
                finish()
            } else {
                // A failed save clears the guard so a later back press can try again.
                savingChanges.set(false)
            }
        }
    }

    final override suspend fun save(): Boolean {
        // Returns true without saving when this is not SavesChangesOnExit or a save already holds
        // the guard. On success the guard stays set, since finish() follows.
        if (this !is SavesChangesOnExit || !savingChanges.compareAndSet(false, true)) return true
        try {
            return saveOnExit()
        } catch (e: Throwable) {
            savingChanges.set(false)
            throw e
        }
    }

    /**
     * Uses the SectionListSupport default; final so subclasses cannot replace it.
     */
    final override fun reloadSections() = super<SectionListSupport>.reloadSections()

    final override fun setupSectionList(context: Context) = super<SectionListSupport>.setupSectionList(context)
}
