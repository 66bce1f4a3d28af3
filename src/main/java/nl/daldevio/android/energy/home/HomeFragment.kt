/*
 * Shows the home screen's list of usage graphs and a banner list, and ties them to the date period
 * chosen in the activity's TimeSwitcher. When the user picks a period, it reaches the shared
 * HomeViewModel after a short debounce. While the fragment is started, onCreate's collector asks
 * the view model to load graph data for each period, and onResume observes graphLiveData, copies
 * changed rows into the adapter and subscribes to per-item updates. Taps open full-screen details,
 * graph settings or device settings through result launchers whose results update the view model
 * or adapter, or trigger a delayed fetch on HomeActivity. Each resume also checks energy sockets
 * for protection errors and shows one dialog naming them.
 */
package nl.daldevio.android.energy.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.home.graph.DatePeriod
import nl.daldevio.android.energy.home.graph.GraphDeviceToggleListener
import nl.daldevio.android.energy.home.graph.GraphListRecyclerAdapter
import nl.daldevio.android.energy.home.graph.GraphMarginDecorator
import nl.daldevio.android.energy.home.graph.GraphRowModel
import nl.daldevio.android.energy.home.graph.GraphScalingSize
import nl.daldevio.android.energy.home.graph.GraphViewHolder
import nl.daldevio.android.energy.home.graph.details.GraphDetailsViewActivity
import nl.daldevio.android.energy.settings.device.BaseDeviceSettingsActivity
import nl.daldevio.android.energy.settings.graphs.DateSwitcherDialogFragment
import nl.daldevio.android.energy.settings.graphs.GraphSettingsActivity
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.util.activity.Launcher
import nl.daldevio.android.energy.util.hasProtectionError
import nl.daldevio.android.energy.view.TimeSwitcher
import nl.daldevio.android.shared.util.IntentCompat
import nl.daldevio.android.shared.util.runDelayed
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import nl.daldevio.android.wifidevices.wifidevices.models.device.energysocket.EnergySocket
import nl.daldevio.android.wifidevices.wifidevices.models.device.energysocket.EnergySocketState

class HomeFragment : Fragment(), GraphListRecyclerAdapter.OnGraphClick,
    GraphDeviceToggleListener, DialogSupport, TimeSwitcher.TimeSwitcherParent {

    /**
     * Scoped to the host activity, so HomeActivity and this fragment share the same time, graph
     * and history state.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    private lateinit var graphAdapter: GraphListRecyclerAdapter
    private lateinit var bannerAdapter: BannerAdapter
    private var graphList: RecyclerView? = null
    private var bannerList: RecyclerView? = null

    override lateinit var dialog: MaterialDialog

    /**
     * Debounce window in milliseconds for period changes coming from the time switcher; see
     * onSelectedTimeChanged.
     */
    private val delayedSwitchDelay = 100L
    /**
     * Pause in milliseconds between a graph tap and opening the details screen.
     */
    private val fullscreenDelay = 250L
    /**
     * Set when the fragment is constructed and moved forward only when onResume redraws after a
     * sleep.
     */
    private var lastRefresh = System.currentTimeMillis()
    private var timeSwitcher: TimeSwitcher? = null
    private var delayedSwitch: Job? = null

    /**
     * Null when the fragment is detached or hosted by another activity type, which turns the fetch
     * and toolbar calls below into no-ops.
     */
    private val homeActivity
        get() = activity as? HomeActivity

    private val editDeviceSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // HomeActivity is looked up again when the 500 ms post runs, so a fragment
                // detached by then fetches nothing.
                Handler(Looper.getMainLooper()).postDelayed({
                    homeActivity?.fetchData()
                }, 500L)
            }
        }

    /**
     * Acts only on RESULT_OK with a data intent; scaling size, sum totals and refresh are read
     * independently from the same result.
     */
    private val graphSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.takeIf { result.resultCode == Activity.RESULT_OK }?.let { data ->
                val identifier = data.getStringExtra("EXTRA_GRAPH_IDENTIFIER")
                // The size change is applied only when both the identifier and a GraphScalingSize
                // extra are present.
                IntentCompat.getSerializableExtra(
                    data,
                    "EXTRA_SCALING_SIZE",
                    GraphScalingSize::class.java
                )?.let { scalingSize ->
                    identifier?.let { id ->
                        viewModel.updateGraphSizeForGraph(
                            id,
                            scalingSize
                        )
                    }
                }


                // Totals are refreshed for the returned identifier only when the settings screen
                // reports a changed sum setting.
                if (data.getBooleanExtra(
                        "EXTRA_HAS_CHANGED_SUM_TOTALS",
                        false
                    ) && identifier != null
                ) {
                    graphAdapter.refreshTotals(identifier)
                }

                // If more data is being requested, request it
                if (data.getBooleanExtra("EXTRA_REFRESH_DATA", false)) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        homeActivity?.fetchData()
                    }, 500L)
                }
            }
        }

    private val fullscreenLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The details screen hands back its row model, and its time is applied to both the
                // view model and the switcher. This keeps the list on the period the user
                // navigated to. A missing extra or null time changes nothing.
                IntentCompat.getSerializableExtra(
                    result.data, "GRAPH_DETAILS", GraphRowModel::class.java
                )?.time.let { dateTimePeriod ->
                    dateTimePeriod?.let {
                        viewModel.updateTime(it)
                        timeSwitcher?.setDatePeriod(dateTimePeriod)
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_graphs_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must exist before onResume, because validateSocketErrors and showOverloadDialog read
        // dialog.context.
        dialog = MaterialDialog(requireContext())

        // Starts empty; observeGraphModels fills the rows once graphLiveData emits.
        graphAdapter =
            GraphListRecyclerAdapter(emptyList(), this, this, viewLifecycleOwner)

        bannerAdapter = BannerAdapter(requireActivity())


        bannerList = view.findViewById<RecyclerView>(R.id.bannerList).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = bannerAdapter
        }

        graphList = (view.findViewById(R.id.graphList) as RecyclerView?)?.apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = graphAdapter
            addItemDecoration(GraphMarginDecorator(view.context))
            // Keeps up to 20 off-screen graph rows cached so scrolling back does not rebind them.
            setItemViewCacheSize(20)
        }

        // The switcher belongs to the activity layout, not this fragment's view. After recreation
        // it is re-synced to the view model's time.
        timeSwitcher = activity?.findViewById<TimeSwitcher?>(R.id.timeSwitcher).apply {
            if (savedInstanceState != null) {
                this?.setDatePeriod(viewModel.time.value)
            }
        }

        // The !! throws if the switcher ever emits a null period.
        timeSwitcher?.selectedDatePeriod?.observe(viewLifecycleOwner) { dateTime ->
            onSelectedTimeChanged(dateTime!!)
        }

        // After recreation, a DateSwitcherDialogFragment found in the manager is pointed at the
        // newly found switcher.
        if (savedInstanceState != null) {
            val fragment =
                activity?.supportFragmentManager?.findFragmentById(DateSwitcherDialogFragment().id)
            if (fragment is DateSwitcherDialogFragment) {
                fragment.setListener(timeSwitcher)
            }
        }

        addBanners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reload the graph data whenever the selected date changes
        lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so no graph loads run
            // while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.time.collect { dateTimePeriod ->
                    viewModel.getAllGraphUsageData(dateTimePeriod)
                }
            }
        }
    }


    private fun addBanners() {
    }

    override fun onResume() {
        super.onResume()

        validateSocketErrors()

        view?.findViewById<ProgressBar?>(R.id.progress)?.apply {
            // Clears earlier observers first because onResume runs repeatedly; null loading values
            // leave the spinner as it is.
            homeActivity?.loading?.removeObservers(viewLifecycleOwner)
            homeActivity?.loading?.observe(viewLifecycleOwner) {
                if (it != null) {
                    this.visibility = if (it) View.VISIBLE else View.INVISIBLE
                }
            }
        }

        // lastSleepTime is consumed on the first resume that sees it, whether or not a redraw
        // happens. For example, 360000 ms since lastRefresh exceeds 300000, so the adapter
        // redraws; after 180000 ms it does not.
        App.instance?.lastSleepTime?.let {
            App.instance?.lastSleepTime = null

            val newRefresh = System.currentTimeMillis()
            if (newRefresh - lastRefresh > (5 * 60 * 1000)) { // 5 min
                lastRefresh = newRefresh
                graphAdapter.notifyDataSetChanged()
            }
        }

        observeGraphModels()
    }

    override fun onGraphClicked(holder: GraphViewHolder, model: GraphRowModel) {
        // Rows that cannot be rendered ignore taps. The launch is tied to lifecycleScope, so a
        // fragment destroyed during the 250 ms wait opens nothing.
        if (model.canBeRendered()) {
            lifecycleScope.launch {
                delay(fullscreenDelay)
                startFullScreenActivity(model)
            }
        }
    }


    override fun onIconClicked(holder: GraphViewHolder, model: GraphRowModel) {
        // A visible secondary icon means device settings. If the device id, the device or its type
        // cannot be resolved, the click is silently ignored.
        if (holder.isSecondaryIconVisible) {
            val deviceId = model.deviceId ?: return
            val device = WiFiDeviceDataSource.device(deviceId) ?: return
            val deviceType = device.type ?: return
            val intent = BaseDeviceSettingsActivity.getIntentForDeviceType(
                requireContext(),
                deviceType,
                deviceId
            )
            Launcher.launchFromRight(editDeviceSettingsLauncher, intent)
        } else {
            // Otherwise graph settings open with the holder's identifier, which
            // graphSettingsLauncher reads back as EXTRA_GRAPH_IDENTIFIER.
            val intent = Intent(requireActivity(), GraphSettingsActivity::class.java)
            intent.putExtra(
                "EXTRA_GRAPH_IDENTIFIER",
                holder.identifier()
            )

            Launcher.launchFromRight(graphSettingsLauncher, intent)
        }
    }


    private fun startFullScreenActivity(graphRowModel: GraphRowModel) {
        // The navigation start date is added only when the view model has one; the result returns
        // through fullscreenLauncher.
        val intent = Intent(requireActivity(), GraphDetailsViewActivity::class.java).apply {
            putExtra("GRAPH_DETAILS", graphRowModel)
            viewModel.navigationStartDate()
                ?.let { putExtra("NAVIGATION_START_DATE", it) }
        }

        fullscreenLauncher.launch(intent)
    }

    private fun onSelectedTimeChanged(dateTimePeriod: DatePeriod) {
        // Each change cancels the pending job. Changes at 0 ms and 60 ms leave only the second,
        // which updates the view model at 160 ms and then refreshes the toolbar.
        delayedSwitch?.cancel()
        delayedSwitch = lifecycleScope.launch {
            delay(delayedSwitchDelay)
            viewModel.updateTime(dateTimePeriod)
            val activity = activity as? HomeActivity
            activity?.updateToolbar()
        }
    }

    override fun showDatePicker() {
        // The picker defaults to the switcher's current period and uses maxHistory as its minimum.
        // The time switcher is set as the picker's listener.
        val datePickerFragment = DateSwitcherDialogFragment()
        val bundle = Bundle()

        bundle.putString("DATE_PICKER_TITLE", getString(R.string.select_date))

        bundle.putSerializable(
            "DATE_PICKER_DEFAULT",
            timeSwitcher?.selectedDatePeriod?.value?.toUserSelectedDateTime()
        )

        bundle.putSerializable("DATE_PICKER_MIN", viewModel.maxHistory())

        datePickerFragment.arguments = bundle
        datePickerFragment.setListener(timeSwitcher)
        datePickerFragment.show(requireActivity().supportFragmentManager, "datePicker")
    }

    /**
     * Null when there is no switcher or no selected period yet.
     */
    fun getTitle() = timeSwitcher?.selectedDatePeriod?.value?.toDescriptiveString()

    private fun validateSocketErrors() {
        // Runs 1000 ms later and only if any Wi-Fi devices are known; only EnergySocket instances
        // with a protection error count.
        runDelayed(1000) {
            if (WiFiDeviceDataSource.devices().isNotEmpty()) {
                val devices = WiFiDeviceDataSource.devices(WiFiDeviceType.EnergySocket)
                    .filterIsInstance<EnergySocket>()
                val plugsWithErrors = devices.filter { it.hasProtectionError }

                // A single socket's name goes into the singular message unquoted.
                if (plugsWithErrors.size == 1) {
                    val singularMessage = dialog.context.getString(
                        R.string.dialog_overload_protection_singular_message,
                        plugsWithErrors.first().name
                    )
                    showOverloadDialog(singularMessage)
                } else if (plugsWithErrors.size > 1) {
                    // For sockets A, B and C, plural becomes "A", "B" with the default comma
                    // separator and last becomes "C", each quoted.
                    val plural = plugsWithErrors.dropLast(1).joinToString { "\"${it.name}\"" }
                    val last = "\"${plugsWithErrors.last().name}\""

                    val pluralMessage = dialog.context.getString(
                        R.string.dialog_overload_protection_plural_message,
                        plural,
                        last
                    )
                    showOverloadDialog(pluralMessage)
                }
            }
        }
    }

    private fun showOverloadDialog(messageOverload: String) {
        // A null activity makes the first check false. Together with the isShowing check, this
        // keeps repeated resumes from stacking dialogs.
        if (activity?.isFinishing == false && !dialog.isShowing) {
            showDialog(
                dialog.context.getString(R.string.dialog_overload_protection_title),
                messageOverload, dialog.context.getString(R.string.okay),
                "", {}, null
            )
        }
    }

    override fun didTogglePowerState(deviceIdentifier: String, newValue: Boolean) {
        // A patch is sent only when the requested power state differs from the cached socket
        // state; the cached state is updated before sending.
        WiFiDeviceDataSource.device(deviceIdentifier)?.let {
            if ((it.state as? EnergySocketState)?.powerOn != newValue) {
                (it.state as? EnergySocketState)?.powerOn = newValue
                it.sendPatch()
            }
        }
    }

    private fun observeGraphModels() {
        // Observes with the fragment itself as owner and clears earlier observers, since every
        // onResume calls this.
        viewModel.graphLiveData.removeObservers(this)
        viewModel.graphLiveData.observe(this) { graphRowModels ->
            if (graphRowModels != graphAdapter.graphRows) {
                graphAdapter.graphRows = graphRowModels.map { it.copy() }
                graphAdapter.notifyDataSetChanged()

                viewModel.startObservingGraphs(this@HomeFragment) { item ->
                    graphAdapter.updateItem(item)
                }
            }
        }
    }

    fun updateTimeSwitcherData() {
        // Pushes the view model's history limit and start month into the switcher and registers
        // this fragment as its TimeSwitcherParent, which provides showDatePicker.
        timeSwitcher?.apply {
            setMaxHistory(viewModel.maxHistory())
            setStartMonth(viewModel.startMonth)
            setParent(this@HomeFragment)
        }
    }

    companion object {
        private val TAG = HomeFragment::class.simpleName
    }
}
