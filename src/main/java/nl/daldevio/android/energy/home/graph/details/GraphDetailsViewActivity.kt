/*
 * Shows a single graph full-screen and lets the user change its time period and its sub-view. The
 * graph row model and an optional start date come in as intent extras and seed the view model
 * once; the views are bound afterwards. Time picks from the time switcher, the date picker and bar
 * taps are debounced before the view model refreshes the graph. Graph and view-list observers are
 * registered in onResume and stopped in onPause, while the WebSocket binding follows onStart and
 * onStop. On finish, the current graph model is written back into the intent as the activity
 * result.
 */
package nl.daldevio.android.energy.home.graph.details

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.home.SpinnerAdapter
import nl.daldevio.android.energy.home.SpinnerItem
import nl.daldevio.android.energy.home.graph.BarTappedListener
import nl.daldevio.android.energy.home.graph.DatePeriod
import nl.daldevio.android.energy.home.graph.GraphRowModel
import nl.daldevio.android.energy.home.graph.GraphViewHolder
import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.io.RedirectTarget
import nl.daldevio.android.energy.io.WebSocketBinder
import nl.daldevio.android.energy.settings.energyplus.EnergyPlus
import nl.daldevio.android.energy.settings.graphs.DateSwitcherDialogFragment
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.util.activity.WindowSizeClass
import nl.daldevio.android.energy.util.activity.getWindowDimensions
import nl.daldevio.android.energy.utilities.AsyncOperationSupport
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.energy.view.PeriodSwitcher
import nl.daldevio.android.energy.view.TimeSwitcher
import nl.daldevio.android.hw.ui.activity.HWBaseActivity
import nl.daldevio.android.shared.util.IntentCompat
import java.io.Serializable

/**
 * Implements the bar-tap, time-switcher-parent and popup-menu interfaces so that each of those
 * components calls back into this activity; progressBar, dialog and disabledOverlay are the state
 * that the dialog and async-operation support interfaces expect.
 */
class GraphDetailsViewActivity : HWBaseActivity(), BarTappedListener,
    DialogSupport, AsyncOperationSupport, TimeSwitcher.TimeSwitcherParent,
    PopupMenu.OnMenuItemClickListener {
    /**
     * Created in bindViews, so it stays null when onCreate aborts early; every use goes through a
     * safe call.
     */
    private var holder: GraphViewHolder? = null
    override var progressBar: ProgressBar? = null
    internal var timeSwitcher: TimeSwitcher? = null
    /**
     * Assigned first thing in onCreate, before any path that can show a dialog.
     */
    override lateinit var dialog: MaterialDialog
    private var periodSwitcher: PeriodSwitcher? = null
    override var disabledOverlay: View? = null
    private var graphOptions: AppCompatImageView? = null

    // ViewModel for managing graph details view and switchable views
    internal val viewModel: GraphDetailsViewModel by viewModels()

    /**
     * Debounce window in milliseconds for time-period changes.
     */
    private val delayedSwitchDelay = 100L
    /**
     * Pending debounced update; each new selection cancels it, so only the latest one runs.
     */
    private var delayedSwitch: Job? = null

    /**
     * Bound in onStart and unbound in onStop, so the connection only lives while the activity is
     * visible.
     */
    private val webSocketBinder = WebSocketBinder(this)

    override fun onStart() {
        super.onStart()
        webSocketBinder.bindToActivity()
    }

    override fun onStop() {
        super.onStop()
        webSocketBinder.unbindFromActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dialog = MaterialDialog(this)

        // Required input; without a model that carries a time, the screen cannot show anything.
        val graphModel: GraphRowModel? = IntentCompat.getSerializableExtra(
            intent,
            EXTRA_GRAPH_ROW_MODEL, GraphRowModel::class.java
        )
        
        // get the navigation start date
        val navigationStartDate: String? = IntentCompat.getSerializableExtra(
            intent,
            EXTRA_NAVIGATION_START_DATE, String::class.java
        )

        // Returns before bindViews, so holder, timeSwitcher and the other view fields stay null
        // after this abort.
        graphModel?.time ?: run {
            Log.e(TAG, "Activity started without a proper initial GraphRowModel. Aborting.")
            finish()
            return
        }

        // set the orientation in case the user wants full-screen graphs to rotate automatically
        App.instance?.storedPreferences?.autoRotateFullScreenGraphs?.let {
            // Applies only when the preference is true: compact windows are forced into user
            // landscape, and larger ones are left unspecified. A null or false preference leaves
            // the orientation untouched.
            if (it) {
                val wso = getWindowDimensions()
                this.requestedOrientation = if (wso.contains(WindowSizeClass.COMPACT)) {
                    ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
        }

        // Skipped when the view model reports no need, as with a viewModels() instance kept across
        // a configuration change, so retained state is not reset from the intent.
        if (viewModel.needsInitialization) {
            viewModel.initialize(graphModel, navigationStartDate)
        }

        // Must run after initialize, because it reads maxHistory and startMonth from the view
        // model.
        bindViews()

        // After recreation, a restored date picker fragment has no listener, so it is pointed at
        // the newly bound time switcher.
        if (savedInstanceState != null) {
            val dateSwitcher = supportFragmentManager.findFragmentById(DateSwitcherDialogFragment().id)
            (dateSwitcher as? DateSwitcherDialogFragment)?.setListener(timeSwitcher)
        }
    }

    /**
     * Observes view selection changes and updates the view button text and spinner accordingly
     */
    private fun observeViewSelection() {
        // Kept so the lambdas below, including the anonymous listener object, can reach the
        // activity.
        val activity = this
        
        // Observe active view changes
        viewModel.activeView.removeObservers(this)
        viewModel.activeView.observe(this) { view ->
            findViewById<Button>(R.id.button)?.text = view.getTitle(activity)
        }
        
        // Observe available views changes
        viewModel.availableViews.removeObservers(this)
        viewModel.availableViews.observe(this) { views ->
            Log.i(TAG, "Selectable views updated: ${views.size} views.")
            views.forEachIndexed { index, view ->
                Log.d(TAG, "- selectableView[$index]: ${view}")
            }
            findViewById<Spinner>(R.id.viewSelector)?.let { spinner ->
                // Hide spinner when there is only one option
                if (views.size == 1) {
                    spinner.visibility = View.GONE
                } else {
                    spinner.visibility = View.VISIBLE
                    val items = views.map { SpinnerItem(it.getTitle(activity), it.requiresEnergyPlus, it.isAvailable) }
                    spinner.adapter = SpinnerAdapter(activity, spinner, items)
                    
                    // Set initial selection based on active view
                    val activeIndex = views.indexOf(viewModel.activeView.value)
                    if (activeIndex != -1) {
                        spinner.setSelection(activeIndex)
                    }
                    
                    // Handle selection
                    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            // Runs as a suspend operation because the check may show dialogs; a
                            // rejected choice moves the spinner back to position 0.
                            launchOperation(false) {
                                if (activity.viewIsSelectable(views[position]))
                                    activity.viewModel.switchToView(views[position])
                                else
                                    spinner.setSelection(0)
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
                }
            }
        }
    }

    /**
     * Returns true only for an available view that either needs no EnergyPlus or whose user has
     * it. An unavailable view shows an error dialog, and a view needing an absent subscription
     * offers a read-more redirect; both of these return false.
     */
    internal suspend fun viewIsSelectable(view: GraphView): Boolean {
        if (view.isUnavailable()) {
            showErrorCloseDialog(
                view.getTitle(this),
                getString(R.string.graph_view_not_available)
            )
            return false
        } else if (!view.requiresEnergyPlus) {
            return true
        } else if (!EnergyPlus.hasEnergyPlus()) {
            // if the choice requires EnergyPlus, but user does not have it, show dialog, on OK reset EnergyPlus and redirect to the EnergyPlus target
            showDialog(
                view.getTitle(this),
                getString(R.string.graph_subview_requires_subscription),
                getString(R.string.button_read_more),
                getString(R.string.close),
                {
                    // The dialog callback is not suspending, so the reset and the redirect run in
                    // a lifecycle-bound coroutine, in that order.
                    lifecycleScope.launch {
                        EnergyPlus.reset()
                        Redirect.redirectToTarget(RedirectTarget.EnergyPlus.value)
                    }
                },
                {}
            )
            return false
        }
        return true
    }

    private fun bindViews() {
        disabledOverlay = findViewById(R.id.disabled_overlay)
        progressBar = findViewById(R.id.progressBar)

        // Each selected period flows into onSelectedTimeChanged, and navigation is bounded by the
        // view model's history limit and start month.
        timeSwitcher = findViewById<TimeSwitcher>(R.id.timeSwitcher).apply {
            selectedDatePeriod.observe(this@GraphDetailsViewActivity, this@GraphDetailsViewActivity::onSelectedTimeChanged)
            setMaxHistory(viewModel.maxHistory())
            setStartMonth(viewModel.startMonth)
            setParent(this@GraphDetailsViewActivity)
        }

        periodSwitcher = findViewById(R.id.periodSwitcher)

        // Closing goes through the back path, which ends in finish and so also returns the result.
        findViewById<AppCompatImageView>(R.id.closeButton)?.setOnClickListener {
            onBackPressed()
        }

        holder = GraphViewHolder(
            findViewById(R.id.graphRow),
            this@GraphDetailsViewActivity,
            true,
            this@GraphDetailsViewActivity
        )

        graphOptions = findViewById<AppCompatImageView>(R.id.graphOptions)?.apply {
            setOnClickListener {
                // Themed wrapper so the popup menu uses the app bar overlay style.
                val dropDownWrapper = ContextThemeWrapper(this@GraphDetailsViewActivity, R.style.EnergyTheme_AppBarOverlay)
                val popupMenu = PopupMenu(dropDownWrapper, it)
                val inflater: MenuInflater = popupMenu.menuInflater
                inflater.inflate(R.menu.graph_details_menu, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(this@GraphDetailsViewActivity)
                popupMenu.show()
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The only handled item; any other id falls through and returns false.
            R.id.deleteGraphDataDay -> {
                showDialog(
                    getString(R.string.dialog_delete_THM_data_day),
                    getString(
                        R.string.dialog_delete_THM_data_day_message,
                        (viewModel.time.value as DatePeriod).toDescriptiveString().lowercase()
                    ),
                    getString(R.string.delete),
                    getString(R.string.cancel),
                    {
                        // Waits 50 ms, shows a progress dialog with empty button labels, then
                        // deletes the data.
                        launchGraphQLOperation {
                            // a small delay before showing the deleting dialog
                            delay(50L)
                            // show a dialog while the data is being deleted
                            showDialog(
                                R.string.dialog_deleting_THM_data,
                                R.string.dialog_deleting_THM_data_message,
                                R.string.empty,
                                R.string.empty
                            )
                            viewModel.deleteThmData()
                        }.invokeOnCompletion {
                            if (it != null) {
                                FirebaseCrashlytics.getInstance().recordException(it)
                            }
                            dismissDialog()
                            holder?.refreshContent()
                        }
                    }
                )
                return true
            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()

        // Paired with onPause, so graph updates are only processed while the screen is in the
        // foreground.
        listenForGraphUpdates()
        
        // Observe view selection to update the view button and selector
        observeViewSelection()
    }

    override fun onPause() {
        // Stops graph observation before the superclass pauses.
        viewModel.stopObservingGraphs(this)
        super.onPause()
    }

    /**
     * Listens for new times to update the GraphRowModel to refresh the graph.
     */
    private fun onSelectedTimeChanged(dateTimePeriod: DatePeriod) {
        // delay the time update so that rapid changes only apply the latest one
        delayedSwitch?.cancel()
        Log.v(TAG, "onSelectedTimeChanged: change ${dateTimePeriod.toDateTime()}")
        // With picks at 0, 40 and 80 ms, the first two jobs are cancelled and only the third
        // applies, at about 180 ms. After it, the options button shows only when the new period's
        // data can be deleted.
        delayedSwitch = lifecycleScope.launch {
            delay(delayedSwitchDelay)

            // update the graph section ViewModel and refresh the graph view
            viewModel.updateTimeAndRefreshGraph(dateTimePeriod)

            graphOptions?.visibility = if (viewModel.canDeleteGraphData())
                View.VISIBLE else View.GONE
        }
    }

    override fun showDatePicker() {
        // Passes a title, the current selection as the default, and the history limit as the
        // minimum date; the picked date is delivered to the time switcher.
        val dateSwitcherDialogFragment = DateSwitcherDialogFragment()
        val bundle = Bundle()
        bundle.putString("DATE_PICKER_TITLE", getString(R.string.select_date))
        val selectedUserTime =
            timeSwitcher?.selectedDatePeriod?.value?.toUserSelectedDateTime()
        bundle.putSerializable(
            "DATE_PICKER_DEFAULT",
            selectedUserTime
        )
        bundle.putSerializable(
            "DATE_PICKER_MIN",
            viewModel.maxHistory()
        )
        dateSwitcherDialogFragment.arguments = bundle
        dateSwitcherDialogFragment.setListener(timeSwitcher)
        dateSwitcherDialogFragment.show(supportFragmentManager, "datePicker")
    }

    /**
     * Called when a user taps on an individual bar, to switch to that bar's period.
     */
    override fun onBarTapped(apiTime: String) {
        // An API string that cannot be parsed leaves the period unchanged; a valid one goes
        // through the time switcher, which is the same path as a manual pick.
        lifecycleScope.launch {
            val dateTimePeriod = DatePeriod.fromAPIString(apiTime)
                ?: return@launch

            timeSwitcher?.setDatePeriod(dateTimePeriod)
        }
    }

    override fun getBaseContentLayoutRes(): Int {
        // Uses a separate layout while in multi-window mode.
        return if (isInMultiWindowMode) R.layout.activity_graph_details_full_split
        else R.layout.activity_graph_details_full
    }

    override fun finish() {
        // return the current graphRowModel to the caller
        val data = intent
        // Also runs on the abort path in onCreate; a model is only added when the view model holds
        // one.
        viewModel.graphModel.value?.let { data.putExtra(EXTRA_GRAPH_ROW_MODEL, it as Serializable) }
        setResult(RESULT_OK, data)
        super.finish()
    }

    private fun listenForGraphUpdates() {
        // observe graphLiveData changes via GraphDetailsViewModel
        viewModel.graphLiveData.removeObservers(this)
        // Each graphLiveData emission starts graph observation again, and each resulting model is
        // bound to the holder and redrawn.
        viewModel.graphLiveData.observe(this) { list ->
            viewModel.startObservingGraphs(this) { graphModel ->
                holder?.onBind(graphModel)
                holder?.refreshContent()
            }
        }

        // Syncs the switcher to the model's period, and enables the now button only for graphs
        // that support live data.
        viewModel.graphModel.value?.let { graphModel ->
            graphModel.time?.let { time ->
                timeSwitcher?.setDatePeriod(time)
                periodSwitcher?.enableNowButton(graphModel.supportsLiveData)
            }
        }
    }

    companion object {
        /**
         * Key used both to read the incoming model and to return the final model as the result.
         */
        const val EXTRA_GRAPH_ROW_MODEL = "GRAPH_DETAILS"
        const val EXTRA_NAVIGATION_START_DATE = "NAVIGATION_START_DATE"
        val TAG = GraphDetailsViewActivity::class.simpleName
    }

}
