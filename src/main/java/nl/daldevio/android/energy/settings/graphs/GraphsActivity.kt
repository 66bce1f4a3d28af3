/*
 * Shows the current home's graphs as one list section and lets the user reorder them by dragging.
 * The toolbar's first menu item switches between edit and done. Edit attaches a vertical-drag
 * ItemTouchHelper and turns the row accessories into handles. Done detaches it and, if the view
 * model reports changes, commits them in a GraphQL operation. Graphs that need EnergyPlus go
 * through a subscription check first, and the chosen identifier is kept in a field until the
 * result arrives. Every rebuild of the rows goes through reloadSections, which reads
 * viewModel.graphList through getSections.
 */
package nl.daldevio.android.energy.settings.graphs

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import mva3.adapter.Section
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.HomeGraphsQuery
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.activities.BaseEnergyListActivity
import nl.daldevio.android.energy.io.graphql.extensions.toIconRes
import nl.daldevio.android.energy.settings.energyplus.EnergyPlus
import nl.daldevio.android.energy.settings.energyplus.EnergyPlusFeature
import nl.daldevio.android.energy.settings.energyplus.createEnergyPlusContract
import nl.daldevio.android.energy.util.activity.Launcher
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.hw.ui.activity.asListSection
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.toolbar.HWCenteredToolbar
import nl.daldevio.android.purchases.listenForPurchaseEvents

class GraphsActivity : BaseEnergyListActivity() {
    /**
     * Set once a reorder has been committed. It makes back and navigation finish with RESULT_OK
     * instead of doing the default action.
     */
    private var changeList = false
    /**
     * Read by getSections to decide whether rows are clickable and which accessory icon they show.
     */
    private var isSorting = false
    private val viewModel: GraphsViewModel by viewModels()
    private var recyclerView: RecyclerView? = null

    /**
     * Holds the identifier between checkEnergyPlus and the contract callback. It is cleared after
     * every result, successful or not.
     */
    private var energyPlusGraphIdentifier: String? = null

    // region - Result Dispatchers
    private val goToStandbyUsage = createEnergyPlusContract { success ->
        if (success) {
            energyPlusGraphIdentifier?.let { identifier ->
                navigateToGraphSettings(identifier)
            }
        }

        energyPlusGraphIdentifier = null
    }

    /**
     * When the settings screen returns OK, this screen also reports OK and refetches the list. The
     * !! throws if there is no App instance or no current home id.
     */
    private val graphSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            fetchData(App.instance?.storedPreferences?.currentHomeId!!)
        }
    }
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        recyclerView = findViewById(R.id.list)

        listenForPurchaseEvents()

        val toolbar = findViewById<HWCenteredToolbar>(R.id.toolbar)
        toolbar.setOnMenuItemClickListener {
            val menu = toolbar.menu
            // The item's current title is the mode flag. A title equal to the edit string enters
            // sorting, and one equal to done leaves it. Any other title matches neither branch and
            // does nothing.
            val menuItemTitle = menu.getItem(0).title

            when (menuItemTitle) {
                getString(R.string.edit) -> {
                    itemTouchHelper.attachToRecyclerView(recyclerView)
                    isSorting = true

                    toolbar.menu.getItem(0).setTitle(getString(R.string.done))
                    reloadSections()
                }

                getString(R.string.done) -> {
                    itemTouchHelper.attachToRecyclerView(null)
                    isSorting = false

                    toolbar.menu.getItem(0).setTitle(getString(R.string.edit))
                    if (viewModel.hasChanged()) {
                        // changeList is set as soon as the commit is launched.
                        launchGraphQLOperation(false) {
                            viewModel.commit()
                        }
                        changeList = true
                    }
                    reloadSections()
                }

            }
            // Returning false reports the click as not consumed.
            false
        }

        fetchData(App.instance?.storedPreferences?.currentHomeId!!)
    }

    override fun navigationOnClickAction() {
        if (changeList) {
            saveChanges()
        } else {
            super.navigationOnClickAction()
        }
    }

    override fun onBackPressed() {
        if (changeList) {
            saveChanges()
        } else {
            super.onBackPressed()
        }
    }

    override fun getToolbarTitleRes(): Int? {
        return R.string.settings_menu_graphs
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Adds the edit button whose title the toolbar listener toggles.
        menuInflater.inflate(R.menu.menu_button_edit, menu)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun getSectionAdapter(): SectionAdapter {
        return SectionAdapter(this)
    }

    override fun getSections(): List<Section> {
        return listOf(
            viewModel.graphList.map {
                // While sorting, the row itself is not clickable, but the accessory still opens
                // the graph settings. Enabled graphs get an empty subtitle and disabled ones get
                // the disabled text.
                RowModel().apply {
                    rowClickable = !isSorting
                    drawableRes = it.icon.toIconRes()
                    title = it.name
                    if (it.isEnabled) {
                        subtitleRes = R.string.empty
                    } else {
                        subtitleRes = R.string.disabled
                    }
                    accessory = ChevronAccessory(
                        if (isSorting) R.drawable.ic_menu else R.drawable.ic_chevron_right
                    ) { _ -> showGraphSettings(it) }

                    // Only graphs that require EnergyPlus get the badge on the right.
                    if (it.requiresEnergyPlus) {
                        rightDrawableRes = R.drawable.ic_energy_plus
                    }
                }
            }.asListSection()
        )
    }

    private fun showGraphSettings(graph: HomeGraphsQuery.Data.Home.Graph) {
        // EnergyPlus graphs are routed through the subscription check; the rest open their
        // settings directly.
        if (graph.requiresEnergyPlus) {
            checkEnergyPlus(graph.identifier)
        } else {
            navigateToGraphSettings(graph.identifier)
        }
    }

    private fun navigateToGraphSettings(identifier: String) {
        val intent = Intent(this, GraphSettingsActivity::class.java)
        // The graph is identified to the settings screen only by this extra.
        intent.putExtra("EXTRA_GRAPH_IDENTIFIER", identifier)
        Launcher.launchFromRight(graphSettingsLauncher, intent)
    }

    private fun checkEnergyPlus(identifier: String) {
        energyPlusGraphIdentifier = identifier
        EnergyPlus.checkSubscription(this, goToStandbyUsage, EnergyPlusFeature.StandbyGraph)
    }

    private fun fetchData(identifier: Int) {
        launchGraphQLOperation {
            // The sections are rebuilt only after fetch returns, so the rows reflect the fetched
            // list.
            viewModel.fetch(identifier).also {
                reloadSections()
            }
        }
    }

    private fun saveChanges() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Drag directions are limited to up and down. The swipe flags are 0, so onSwiped is not
     * triggered by swipes.
     */
    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
    ) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // For example, dragging row 2 above row 1 gives from 2 and to 1. The view model
            // reorders its list and the adapter animates the same move, which keeps the data and
            // the rows in step.
            val fromPosition = viewHolder.bindingAdapterPosition
            val toPosition = target.bindingAdapterPosition

            viewModel.moveItem(fromPosition, toPosition)

            adapter.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onSwiped(
            viewHolder: RecyclerView.ViewHolder,
            direction: Int
        ) {
        }

        // After a drop, a full rebuild resyncs every row with the view model's order.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            reloadSections()
        }
    })

    companion object {
        val TAG = GraphsActivity::class.simpleName
    }
}
