/*
 * Shows the settings screen for one solar inverter as a list built from InverterSettingsViewModel
 * state: a header with the device and its sources, an optional Solis connection status row, meter
 * readings and a platform service status row. onCreate must store the device identifier from the
 * intent on the view model before the view model is used. onResume sets the title and starts a
 * loop that reloads data every five seconds. A source row opens SourceProfileActivity, and a
 * RESULT_OK return from it triggers a reload. Removing the device sets RESULT_OK for the caller
 * and closes the screen.
 */
package nl.daldevio.android.energy.settings.device.inverter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.graphql.extensions.toIconRes
import nl.daldevio.android.energy.settings.device.DeviceListRowBinder
import nl.daldevio.android.energy.settings.graphs.SourceProfileActivity
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.SolarInverterPlatform
import nl.daldevio.android.energy.ui.StatusDescriptionRow
import nl.daldevio.android.energy.ui.baseActivity.EnergyListActivity
import nl.daldevio.android.energy.ui.baseActivity.support.EnergyMenuItem
import nl.daldevio.android.energy.util.activity.Launcher
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.hw.ui.activity.addSectionFromList
import nl.daldevio.android.hw.ui.activity.asListSection
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection
import nl.daldevio.android.networking.api.config.ServiceColor
import nl.daldevio.android.shared.context.AppContext

class InverterSettingsActivity : EnergyListActivity() {

    private val sectionAdapterInstance: SectionAdapter by lazy {
        // Wraps the base adapter and registers DeviceListRowBinder, whose MeterDetailsRowModel the
        // header uses; lazy makes the registration happen once, on first access.
        super.sectionAdapter.apply { registerBindersWithListDecorator(DeviceListRowBinder()) }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity is started. Any result other than RESULT_OK leaves the data as it is.
     */
    private val reloadingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            loadQLData()
        }
    }

    /**
     * The base class reads these overrides, so they return the single lazy adapter and the single
     * viewModels() instance rather than new objects.
     */
    override val viewModel: InverterSettingsViewModel get() {
        return viewModelInstance
    }

    private val viewModelInstance: InverterSettingsViewModel by viewModels()

    override val sectionAdapter: SectionAdapter get() {
        return sectionAdapterInstance
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent ?: error("No deviceId found when loading activity.")
        // A missing extra throws IllegalStateException and creation fails.
        val identifier = intent?.getStringExtra("EXTRA_DEVICE_IDENTIFIER") ?: error("No deviceId found when loading activity.")
        viewModel.deviceId = identifier
    }

    public override fun onStart() {
        super.onStart()
        // Runs on every start, so the options menu is set each time the screen becomes visible.
        toolbar.setMenuActionToShowOptions(this, getMenu())
    }

    public override fun onResume() {
        super.onResume()
        title = viewModel.deviceName
        startAutoReload()
    }

    // Reloads the data every 5 seconds while the operation is running
    private fun startAutoReload() {
        launchOperation(false, false, false, { true }) {
            while (true) {
                delay(5.seconds)
                // The loop has no exit condition, so it ends only when its coroutine is cancelled.
                loadQLData(false, false, false) { false }
            }
        }
    }

    private fun getMenu(): List<EnergyMenuItem> = listOf(
        EnergyMenuItem(R.string.remove_meter) { removeDeviceFromHome() }
    )

    fun removeDeviceFromHome() {
        showDialog(
            title = R.string.dialog_remove_device_confirm_title,
            message = R.string.dialog_remove_device_confirm_message,
            positive = R.string.yes,
            negative = R.string.no,
            positiveAction = {
                launchOperation {
                    // removeDevice runs first; if it throws, setResult and finish are skipped and
                    // the screen stays open.
                    viewModel.removeDevice()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            },
        )
    }

    /**
     * Section order is header, Solis connection row, meter readings, then platform status. The
     * readings section is left out entirely when getMeterReadingsSection returns null.
     */
    override fun getSections(): MutableList<Section> {
        return mutableListOf<Section>().also { sections ->
            sections.addSectionFromList(headerRows)

            sections.addSectionFromList(listOfNotNull(getSolisConnectionRow()))
            getMeterReadingsSection()?.also { sections.add(it) }
            sections.addSectionFromList(listOfNotNull(getPlatformStatusSection()))
        }
    }

    private val headerRows: List<RowModel> get() {
        return mutableListOf<RowModel>().also { headerRows ->
            headerRows.add(
                DeviceListRowBinder.MeterDetailsRowModel(
                    drawableRes = viewModel.platformIcon,
                    title = viewModel.deviceName,
                    subtitle = viewModel.headerSubtitle,
                    onlineState = viewModel.onlineState,
                )
            )
            // Each device source becomes a clickable row whose chevron opens the profile screen
            // for that source's identifier.
            headerRows.addAll(
                viewModel.deviceSources.map { source ->
                    RowModel(
                        drawableRes = source.icon.toIconRes(),
                        title = source.name,
                        rowClickable = true,
                        accessory = ChevronAccessory {
                            navigateToChangeProfile(source.identifier)
                        },
                    )
                },
            )
        }
    }

    private fun getSolisConnectionRow(): RowModel? {
        // Only Solis inverters show a connection status row.
        if (viewModel.platform != SolarInverterPlatform.SOLIS) return null
        // PENDING shows a spinner with "15" passed as a format argument, PENDING_OVERDUE shows a
        // yellow error icon with the instruction email text inserted, and any other state shows no
        // row.
        return when (viewModel.onlineState) {
            DeviceOnlineState.PENDING ->
                StatusDescriptionRow.Model(
                    showSpinner = true,
                    titleRes = R.string.solis_setup_connecting_title,
                    description = AppContext.appContext.getString(
                        R.string.solis_setup_connecting_detail,
                        "15",
                    ),
                )
            DeviceOnlineState.PENDING_OVERDUE ->
                StatusDescriptionRow.Model(
                    drawableRes = R.drawable.ic_error_yellow,
                    titleRes =
                        R.string.solis_setup_failed_title,
                    description =
                        AppContext.appContext.getString(
                            R.string.solis_setup_failed_detail,
                            AppContext.appContext.getString(R.string.solis_setup_instruction_email),
                        ),
                )
            else -> null
        }
    }

    private fun getMeterReadingsSection(): Section? {
        // While the device is pending, readings are hidden, and the Solis row may appear in their
        // place.
        if (viewModel.onlineState == DeviceOnlineState.PENDING || viewModel.onlineState == DeviceOnlineState.PENDING_OVERDUE) {
            return null
        }
        return HwHeaderSection(
            titleRes = R.string.meter_readings,
        ).let { readingsSection ->
            viewModel.readings?.let {
                readingsSection.addSection(
                    it.map {
                        // Every reading is shown as an Export row with an up arrow, whatever the
                        // reading is.
                        RowModel(
                            drawableRes = R.drawable.ic_arrow_up,
                            titleRes = R.string.export,
                            subtitle = it.displayString,
                        )
                    }.asListSection(),
                )
                readingsSection
            }
        }
    }

    private fun getPlatformStatusSection(): RowModel? {
        // No row is shown when the platform has no API service.
        return viewModel.apiServiceForPlatform?.let {
            RowModel(
                title = it.title(),
                subtitle = it.message(),
                rightDrawableRes = when (it.color()) {
                    ServiceColor.Green -> R.drawable.icons_state_green
                    ServiceColor.Orange -> R.drawable.icons_state_yellow
                    else -> R.drawable.icons_state_red
                },
            )
        }
    }

    private fun navigateToChangeProfile(identifier: String) {
        Intent(this, SourceProfileActivity::class.java).apply {
            putExtra("EXTRA_SOURCE_IDENTIFIER", identifier)
        }.also {
            // Launching through reloadingLauncher means a RESULT_OK return from the profile screen
            // reloads this screen's data.
            Launcher.launchFromRight(reloadingLauncher, it)
        }
    }
}
