/*
 * Shows and edits the settings of one graph, chosen by the graph identifier in the launching
 * intent. onCreate resolves that identifier and calls loadData, which fetches through the view
 * model and rebuilds the list from getSections. Row callbacks either write stored preferences at
 * once, change view model state, or open child screens through two result launchers, whose results
 * set this screen's result and reload the data. On back press the view model decides whether to
 * commit remote changes, return local ones, or just leave, and setActivityResult turns the
 * collected changes into extras telling the caller what to refresh.
 */
package nl.daldevio.android.energy.settings.graphs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mva3.adapter.ListSection
import mva3.adapter.Section
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.GraphSettingsQuery
import nl.daldevio.android.energy.GraphSettingsQuery.Data.Home.Graph.UsedDevice.Device.Companion.asCloudDevice
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.activities.BaseEnergyListActivity
import nl.daldevio.android.energy.home.graph.GraphScalingSize
import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.io.graphql.extensions.asWiFiDeviceType
import nl.daldevio.android.energy.io.graphql.extensions.localizedResource
import nl.daldevio.android.energy.settings.device.BaseDeviceSettingsActivity
import nl.daldevio.android.energy.settings.device.DeviceListRowBinder
import nl.daldevio.android.energy.settings.device.inverter.InverterSettingsActivity
import nl.daldevio.android.energy.settings.energyplus.EnergyPlus
import nl.daldevio.android.energy.settings.energyplus.EnergyPlusFeature
import nl.daldevio.android.energy.settings.energyplus.createEnergyPlusContract
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.util.activity.Launcher
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.hw.ui.view.section.HwListDecorator
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.RadioButtonAccessory
import nl.daldevio.android.hw.ui.view.section.row.accessory.ToggleAccessory
import nl.daldevio.android.hw.ui.view.section.row.description.DescriptionRowModel
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection
import nl.daldevio.android.hw.ui.view.toggle.OnToggleListener
import nl.daldevio.android.shared.util.IntentCompat
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

class GraphSettingsActivity : BaseEnergyListActivity() {

    private val viewModel: GraphSettingsViewModel by viewModels()

    /**
     * Holds the toggle value the user asked for while the subscription check runs, because the
     * contract callback only receives the access flag; the callback clears it afterwards so a
     * stale value is never applied to a later check.
     */
    private var energyPlusShowPhases: Boolean? = null

    private val togglePhaseDisplay = createEnergyPlusContract { accessGranted ->
        val newStatus = energyPlusShowPhases
        // If access is denied or no value is pending, the sections are rebuilt so the toggle falls
        // back to the stored preference, e.g. switching phases on without access redraws it as
        // off.
        if (accessGranted && newStatus != null) {
            App.instance?.storedPreferences?.setShowPhasesForGraph(viewModel.graphIdentifier, newStatus, App.instance?.storedPreferences?.currentHomeId!!)
            // Recording the new value makes setActivityResult add EXTRA_REFRESH_DATA once a result
            // is next set.
            viewModel.updatedMultiplePhases = newStatus
        } else {
            reloadSections()
        }
        energyPlusShowPhases = null
    }
    /**
     * Export only opens when access is granted; a denial does nothing here.
     */
    private val exportGraphs = createEnergyPlusContract { accessGranted -> if (accessGranted) navigateToExportGraphData() }

    /**
     * Shared by the profile and graph size screens; only RESULT_OK results are handled.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The size screen hands back the chosen GraphScalingSize, kept in the view model so
            // the result passes it on to the caller.
            IntentCompat.getSerializableExtra(result.data, EXTRA_SCALING_SIZE, GraphScalingSize::class.java)?.let {
                viewModel.updatedScalingSize = it
            }

            result.data?.let {
                val hasSourceUpdated = it.getBooleanExtra("EXTRA_HAS_CHANGED_DATA", false)
                if (hasSourceUpdated) viewModel.hasChangedGraphQLData = true
            }
            // The result is set right away, then the data is fetched again for the current home so
            // the rows show the change; this requires a current home id.
            setActivityResult()
            loadData(App.instance?.storedPreferences?.currentHomeId!!)
        }
    }

    /**
     * Used for the inverter and device detail screens.
     */
    private val deviceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // When the child screen reports the device as moved, this screen closes at once and
            // skips the reload.
            if (result.data?.getBooleanExtra("DEVICE_MOVED", false) == true) {
                finish()
                return@registerForActivityResult
            }

            // Any other OK result from a device screen counts as changed remote data, so the
            // caller is told to refresh.
            viewModel.hasChangedGraphQLData = true
            setActivityResult()
            loadData(App.instance?.storedPreferences?.currentHomeId!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val graphIdentifier = intent?.getStringExtra(EXTRA_GRAPH_IDENTIFIER)

        if (graphIdentifier == null) {
            Log.e(TAG, "Trying to load activity without a graph instance. Finishing activity.")
            finish()
            return
        }

        // Example: "3_humidity" becomes "3_temperature", while "3_power" and "a_b_humidity" (three
        // parts) are kept unchanged.
        viewModel.graphIdentifier = if (graphIdentifier.split("_").size == 2 && graphIdentifier.split("_")[1] == "humidity") {
            // A humidity graph is configured through the matching temperature graph
            "${graphIdentifier.split("_")[0]}_temperature"
        } else {
            graphIdentifier
        }
        // First fetch; the list is only built once this completes.
        loadData(App.instance?.storedPreferences?.currentHomeId!!)
    }

    override fun onBackPressed() {
        // Remote changes take priority and are committed before finishing; local-only changes
        // return a result without a network call; otherwise default back handling runs.
        if (viewModel.shouldUpdateGraphQL()) {
            commitChanges()
        } else if (viewModel.hasChangedLocalData()) {
            setActivityResult()
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun getSectionAdapter(): SectionAdapter {
        return SectionAdapter(this).apply {
            // Kept because inside the nested apply below, this refers to the row binder rather
            // than the adapter.
            val sectionAdapter = this
            DeviceListRowBinder().apply {
                addDecorator(HwListDecorator(sectionAdapter, this@GraphSettingsActivity))
                registerItemBinders(this)
            }
        }
    }

    override fun getToolbarTitleRes(): Int? = R.string.graph_settings_title

    /**
     * Called on every reload, so each row reflects the current view model and preference state;
     * the order is graph, settings, default graph, meters, and listOfNotNull drops the default
     * graph section when it is null.
     */
    override fun getSections(): List<Section> {
        val graphSection = ListSection<RowModel>().apply {
            add(
                RowModel(
                    drawableRes = viewModel.icon(),
                    title = viewModel.name(),
                    accessory = ChevronAccessory(R.drawable.ic_chevron_right) {
                        navigateToChangeProfile()
                    },
                    rowClickable = true
                )
            )
        }

        getGraphTypeDescriptionRow()?.let { graphSection.add(it) }
        val graphSettingsSection = getGraphSettingsSection()

        // OVERVOLTAGE is never offered as a default, so a graph with only one other type gets no
        // default graph section.
        val filteredTypes = viewModel.getAllGraphTypes().filter { it != GraphType.OVERVOLTAGE }
        val defaultGraphSection = if (filteredTypes.size > 1) {
            // Falls back to the first offered type when nothing is stored; if the stored type is
            // not among the offered ones, no radio button is checked.
            val graphType = App.instance?.storedPreferences?.getGraphType(viewModel.graphIdentifier, App.instance?.storedPreferences?.currentHomeId!!) ?: filteredTypes.first()
            HwHeaderSection(titleRes = R.string.graph_settings_default_graph_header).apply {
                addSection(ListSection<RowModel>().apply {
                    filteredTypes.forEach { type ->
                        add(
                            RowModel(
                                rowClickable = true,
                                titleRes = type.localizedResource(),
                                accessory = RadioButtonAccessory(type == graphType) { _, _ ->
                                    App.instance?.storedPreferences?.setGraphType(viewModel.graphIdentifier, type, App.instance?.storedPreferences?.currentHomeId!!)
                                    // The preference is already written, so this flag only makes
                                    // the result ask for a refresh, and the reload moves the radio
                                    // selection.
                                    viewModel.updatedSelectedSubgraph = true
                                    reloadSections()
                                }
                            )
                        )
                    }
                })
            }
        } else {
            null
        }

        val metersSection = HwHeaderSection(titleRes = R.string.graph_settings_meters_header).apply {
            val section = ListSection<RowModel>().apply {
                // One row per device the view model returns, with icon, texts, error icon and
                // online state taken from it.
                viewModel.devices().forEach { device ->
                    val source = device.device
                    add(
                        DeviceListRowBinder.MeterDetailsRowModel(
                            drawableRes = viewModel.deviceIcon(source),
                            title = viewModel.deviceTitle(source),
                            subtitle = viewModel.deviceSubtitle(source),
                            showErrorIcon = viewModel.shouldShowDeviceErrorIcon(source),
                            onlineState = source.onlineState,
                            showChevronAccessory = true,
                            clickCallback = View.OnClickListener {
                                // Inverters open their own settings screen by identifier; other
                                // devices are mapped to a WiFi device type, and
                                // navigateToDeviceDetails ignores devices without one.
                                if (source is GraphSettingsQuery.Data.Home.Graph.UsedDevice.InverterDeviceDevice) {
                                    navigateToInverterDetails(source.identifier)
                                } else {
                                    navigateToDeviceDetails(source.identifier, source.asCloudDevice()?.asWiFiDeviceType())
                                }
                            }
                        )
                    )
                }
            }
            addSection(section)
        }

        return listOfNotNull(graphSection, graphSettingsSection, defaultGraphSection, metersSection)
    }

    /**
     * Returns a row when there is a description, a redirect target or both, and null otherwise.
     */
    private fun getGraphTypeDescriptionRow(): RowModel? {
        val description = viewModel.getGraphDescription(this)

        val redirectTarget = viewModel.getDescriptionRedirectTarget()
        // The chevron only exists with a redirect target; the redirect runs in lifecycleScope, so
        // it is cancelled if the activity is destroyed.
        val accessory = redirectTarget?.let {
            ChevronAccessory {
                lifecycleScope.launch {
                    Redirect.redirectToTarget(redirectTarget.value, false)
                }
            }
        }

        // The accessory is built first but discarded here when neither part exists, so the caller
        // adds no row.
        if (description == null && redirectTarget == null) return null // Nothing to show

        return DescriptionRowModel(
            description = description,
            isRedirect = redirectTarget != null,
            accessory = accessory
        )
    }

    /**
     * Enabled and size rows are always shown; sum totals, phases and export rows only when the
     * view model reports support.
     */
    private fun getGraphSettingsSection(): HwHeaderSection {
        return HwHeaderSection(titleRes = R.string.graph_settings_settings_section).apply {
            addSection(ListSection<RowModel>().apply {
                addAll(
                    mutableListOf<RowModel>().apply {
                        add(
                            RowModel(
                                titleRes = R.string.graph_settings_enabled,
                                rowClickable = true,
                                accessory = ToggleAccessory(viewModel.isEnabled(), object : OnToggleListener {
                                    override fun onToggle(isChecked: Boolean) {
                                        // Only the view model changes here; nothing is sent until
                                        // the back press decides what to commit.
                                        viewModel.toggleEnabled(isChecked)
                                    }
                                }),
                            )
                        )

                        add(
                            RowModel(
                                titleRes = R.string.graph_settings_size,
                                subtitle = getString(viewModel.graphSize().localizedResource()),
                                rowClickable = true,
                                accessory = ChevronAccessory(R.drawable.ic_chevron_right) { navigateToChangeGraphSize() }
                            )
                        )

                        if (viewModel.supportsSplitTotals()) {
                            add(
                                RowModel(
                                    titleRes = R.string.graph_settings_sum_totals,
                                    rowClickable = true,
                                    accessory = ToggleAccessory(viewModel.shouldSumTotals(), object : OnToggleListener {
                                        override fun onToggle(isChecked: Boolean) {
                                            viewModel.toggleShouldSumTotals(isChecked)
                                        }
                                    })
                                )
                            )
                        }

                        if (viewModel.supportsMultiplePhases()) {
                            // A missing stored value shows the toggle as off.
                            val graphMultiplePhases = App.instance?.storedPreferences?.getShowPhasesForGraph(viewModel.graphIdentifier, App.instance?.storedPreferences?.currentHomeId!!) ?: false
                            add(
                                RowModel(
                                    titleRes = R.string.graph_settings_show_phases,
                                    rowClickable = true,
                                    rightDrawableRes = R.drawable.ic_energy_plus,
                                    accessory = ToggleAccessory(graphMultiplePhases, object : OnToggleListener {
                                        override fun onToggle(isChecked: Boolean) {
                                            // Stored before the check because the contract
                                            // callback needs it to write the preference once
                                            // access is granted.
                                            energyPlusShowPhases = isChecked
                                            EnergyPlus.checkSubscription(this@GraphSettingsActivity, togglePhaseDisplay, EnergyPlusFeature.MultiplePhases)
                                        }
                                    })
                                )
                            )
                        }
                        if (viewModel.supportsDataExport()) {
                            add(
                                RowModel(
                                    titleRes = R.string.graph_export_data,
                                    rowClickable = true,
                                    rightDrawableRes = R.drawable.ic_energy_plus,
                                    accessory = ChevronAccessory {
                                        EnergyPlus.checkSubscription(this@GraphSettingsActivity, exportGraphs, EnergyPlusFeature.Export)
                                    }
                                )
                            )
                        }
                    }
                )
            })
        }
    }

    /**
     * Goes through deviceLauncher so a returning inverter screen triggers the refresh or the close
     * logic.
     */
    private fun navigateToInverterDetails(identifier: String) {
        Intent(this, InverterSettingsActivity::class.java).apply {
            putExtra("EXTRA_DEVICE_IDENTIFIER", identifier)
            Launcher.launchFromRight(deviceLauncher, this)
        }
    }

    private fun navigateToChangeProfile() {
        Intent(this, SourceProfileActivity::class.java).apply {
            // The profile screen works on the view model's source identifier and returns through
            // the shared launcher.
            putExtra("EXTRA_SOURCE_IDENTIFIER", viewModel.sourceIdentifier)
            Launcher.launchFromRight(launcher, this)
        }
    }

    private fun navigateToChangeGraphSize() {
        Intent(this, GraphSizeActivity::class.java).apply {
            putExtra(EXTRA_GRAPH_IDENTIFIER, viewModel.graphIdentifier)
            // The current size is passed in; the chosen size comes back under the same
            // EXTRA_SCALING_SIZE key.
            putExtra(EXTRA_SCALING_SIZE, viewModel.graphSize())
            putExtra("EXTRA_GRAPH_NAME", viewModel.name())
            Launcher.launchFromRight(launcher, this)
        }
    }

    private fun navigateToExportGraphData() {
        Intent(this, ExportGraphDataActivity::class.java).apply {
            putExtra(EXTRA_GRAPH_IDENTIFIER, viewModel.graphIdentifier)
            // Started without a result launcher, so returning from export neither reloads nor
            // changes this screen's result.
            startActivity(this)
            overridePendingTransition(R.anim.dec_slide_in_from_right, R.anim.dec_slide_out_to_left)
        }
    }

    private fun navigateToDeviceDetails(deviceId: String, type: WiFiDeviceType?) {
        // Devices without a WiFi type have no settings screen, so the click does nothing.
        if (type == null) return
        val intent = BaseDeviceSettingsActivity.getIntentForDeviceType(this, type, deviceId)
        Launcher.launchFromRight(deviceLauncher, intent)
    }

    /**
     * The result always carries the graph identifier and is always RESULT_OK; EXTRA_REFRESH_DATA
     * is added when phases changed, when the remote-data flag is non-null, or when the default
     * graph changed. Example: only a size change yields the identifier plus EXTRA_SCALING_SIZE and
     * no refresh flag.
     */
    private fun setActivityResult() {
        val resultIntent = Intent().apply {
            putExtra(EXTRA_GRAPH_IDENTIFIER, viewModel.graphIdentifier)
            viewModel.updatedScalingSize?.let {
                putExtra(EXTRA_SCALING_SIZE, it)
            }
            if (viewModel.updatedMultiplePhases != null) {
                putExtra(EXTRA_REFRESH_DATA, true)
            }

            viewModel.updatedSumTotals?.let {
                putExtra(EXTRA_HAS_CHANGED_SUM_TOTALS, it)
            }

            // Adds the refresh flag whenever the value is non-null, whatever its value.
            viewModel.hasChangedGraphQLData?.let {
                putExtra(EXTRA_REFRESH_DATA, true)
            }

            if (viewModel.updatedSelectedSubgraph) {
                putExtra(EXTRA_REFRESH_DATA, true)
            }
        }
        setResult(Activity.RESULT_OK, resultIntent)
    }

    /* section networking */
    private fun loadData(homeId: Int) {
        // Fetch and reload run in the same operation, so the sections are rebuilt only after the
        // data has arrived.
        launchGraphQLOperation {
            viewModel.fetch(homeId = homeId)
            reloadSections()
        }
    }

    private fun commitChanges() {
        // No progress is shown; the result is set and the screen closes only after the commit call
        // returns.
        launchGraphQLOperation(showProgress = false) {
            viewModel.commit()
            setActivityResult()
            finish()
        }
    }

    /**
     * Extra keys shared with the child screens and with the caller reading this screen's result.
     */
    companion object {
        val TAG = GraphSettingsActivity::class.simpleName
        const val EXTRA_SCALING_SIZE = "EXTRA_SCALING_SIZE"
        const val EXTRA_GRAPH_IDENTIFIER = "EXTRA_GRAPH_IDENTIFIER"
        const val EXTRA_HAS_CHANGED_SUM_TOTALS = "EXTRA_HAS_CHANGED_SUM_TOTALS"
        const val EXTRA_REFRESH_DATA = "EXTRA_REFRESH_DATA"
    }
}
