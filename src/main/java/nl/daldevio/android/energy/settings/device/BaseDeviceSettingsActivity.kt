/*
 * Builds the shared settings screen for one Wi-Fi device and returns the screen subclass that
 * matches each device type. The device identifier passed in the launch intent starts the view
 * model in onCreate. Between onStart and onStop, a live-data observer and a web-socket binder push
 * device changes into the view model. From onResume, a loop reloads data every five seconds. Both
 * update paths are skipped while a brightness slider is dragged or the keyboard is shown.
 * Subclasses get row builders (header, offline status, Wi-Fi, brightness slider) and an options
 * menu whose entries open dialogs or other screens.
 */
package nl.daldevio.android.energy.settings.device

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import java.text.DecimalFormat
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mva3.adapter.ItemSection
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.io.RedirectTarget
import nl.daldevio.android.energy.io.SingleDeviceWebSocketBinder
import nl.daldevio.android.energy.io.graphql.extensions.toIconRes
import nl.daldevio.android.energy.settings.device.battery.BatterySettingsActivity
import nl.daldevio.android.energy.settings.device.display.DisplaySettingsActivity
import nl.daldevio.android.energy.settings.device.kwh.KwhSettingsActivity
import nl.daldevio.android.energy.settings.device.p1meter.P1MeterSettingsActivity
import nl.daldevio.android.energy.settings.device.socket.EnergySocketSettingsActivity
import nl.daldevio.android.energy.settings.device.thm.ThmSettingsActivity
import nl.daldevio.android.energy.settings.device.watermeter.WaterMeterSettingsActivity
import nl.daldevio.android.energy.settings.graphs.SourceProfileActivity
import nl.daldevio.android.energy.setup.device.activity.DeviceSetupActivity
import nl.daldevio.android.energy.setup.device.fragment.DeviceUpdateViewModel
import nl.daldevio.android.energy.setup.device.model.toAddDeviceType
import nl.daldevio.android.energy.ui.baseActivity.EnergyListActivity
import nl.daldevio.android.energy.ui.baseActivity.support.EnergyMenuItem
import nl.daldevio.android.energy.util.activity.Launcher.launchFromRight
import nl.daldevio.android.energy.util.hasWiFiDeviceErrors
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.hw.ui.activity.ActivityUtils
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.description.DescriptionRowModel
import nl.daldevio.android.hw.ui.view.section.section.button.HwButtonModel
import nl.daldevio.android.hw.ui.view.section.section.button.HwButtonStyleCustom
import nl.daldevio.android.wifidevices.wifidevices.livedata.WiFiDeviceLiveData
import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

abstract class BaseDeviceSettingsActivity : EnergyListActivity() {
    /**
     * Each option holds the string resource used as its menu label, and getMenuFunctionsForOptions
     * maps it to an action.
     */
    enum class DeviceSettingMenuOption(val optionRes: Int) {
        ReconfigureWiFi(R.string.reconfigure_wifi_settings),
        MoveDeviceToHome(R.string.action_move_device),
        Identify(R.string.identify),
        DeleteHistory(R.string.delete_graph_history_title),
        RemoveDeviceFromHome(R.string.remove_meter),
        CheckForUpdate(R.string.check_for_update),
    }

    companion object {
        const val EXTRA_DEVICE_IDENTIFIER = "EXTRA_DEVICE_IDENTIFIER"
        const val DEVICE_MOVED = "DEVICE_MOVED"

        /**
         * The when has no else branch, so it must cover every WiFiDeviceType. A new type will not
         * compile until it is mapped to a settings screen here. The returned intent carries the
         * identifier that onCreate requires.
         */
        fun getIntentForDeviceType(
            activity: Context,
            deviceType: WiFiDeviceType,
            deviceId: String,
        ): Intent {
            val classForDeviceType: Class<out BaseDeviceSettingsActivity> =
                when (deviceType) {
                    WiFiDeviceType.Display -> DisplaySettingsActivity::class.java
                    WiFiDeviceType.EnergyMeter -> KwhSettingsActivity::class.java
                    WiFiDeviceType.EnergySocket -> EnergySocketSettingsActivity::class.java
                    WiFiDeviceType.P1Dongle -> P1MeterSettingsActivity::class.java
                    WiFiDeviceType.WaterMeter -> WaterMeterSettingsActivity::class.java
                    WiFiDeviceType.ThermohygroMeter -> ThmSettingsActivity::class.java
                    WiFiDeviceType.Battery -> BatterySettingsActivity::class.java
                }

            return Intent(activity, classForDeviceType).apply {
                putExtra(EXTRA_DEVICE_IDENTIFIER, deviceId)
            }
        }
    }

    /**
     * This is a separate view model for firmware updates. Only updateDevice uses it, to start an
     * update and follow its progress.
     */
    internal val updateViewModel by viewModels<DeviceUpdateViewModel>()
    override val viewModel: BaseDeviceSettingsViewModel by viewModels()

    /**
     * This is rebuilt on every onStart, and onStop removes its observers. It stays null before the
     * first start.
     */
    private var wifiDeviceLiveData: WiFiDeviceLiveData<AbstractWiFiDevice<*>>? = null
    private var webSocketBinder: SingleDeviceWebSocketBinder? = null

    /**
     * Subclasses launch child screens with this. A RESULT_OK from the child reloads the GraphQL
     * data so the changes show; any other result leaves the screen as it is.
     */
    protected val reloadingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                launchGraphQLOperation { loadQLData() }
            }
        }

    /**
     * Used only by navigateToChangeDeviceHome. On RESULT_OK, this screen passes RESULT_OK back
     * with DEVICE_MOVED set to true and closes itself, so the caller can tell a move from other
     * results. On any other result, the screen stays open.
     */
    private val moveDeviceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultIntent = Intent()
            resultIntent.putExtra(DEVICE_MOVED, true)
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra makes requireNotNull throw IllegalArgumentException, so this screen
        // cannot run without getIntentForDeviceType or an intent built the same way.
        val deviceIdentifier =
            requireNotNull(intent.getStringExtra(EXTRA_DEVICE_IDENTIFIER)) {
                "No device identifier provided to device settings screen!"
            }

        viewModel.init(deviceIdentifier)
    }

    override fun onStart() {
        super.onStart()

        // Built after viewModel.init in onCreate, because both need the device identifier that
        // init receives.
        wifiDeviceLiveData = WiFiDeviceLiveData(viewModel.deviceIdentifier)
        webSocketBinder =
            SingleDeviceWebSocketBinder(
                this,
                viewModel.deviceIdentifier,
            ).also { it.bindToActivity() }

        // Observing is attached here and detached in onStop, so pushed updates only arrive while
        // the screen is visible.
        startListeningToDeviceUpdates()
    }

    override fun onResume() {
        super.onResume()
        startAutoReload()
        // The menu is rebuilt from getMenu each time the options are shown, so the subclass items
        // can reflect the current device state.
        toolbar.setMenuActionToShowOptions(this) { getMenu() }

        // Clearing this owner's observers first means that repeated onResume calls keep a single
        // title observer instead of stacking one per resume.
        viewModel.toolbarTitle.removeObservers(this)
        viewModel.toolbarTitle.observe(this) {
            title = it
        }
    }

    override fun onStop() {
        super.onStop()
        // Both are null-safe calls, because onStart might not have created them.
        webSocketBinder?.unbindFromActivity()
        wifiDeviceLiveData?.removeObservers(this)
    }

    private fun startListeningToDeviceUpdates() {
        // A push is dropped, not queued, while auto reload is off or the keyboard is up. The next
        // push or timer tick brings the screen up to date.
        wifiDeviceLiveData?.observe(this) { device ->
            if (!viewModel.autoReloadEnabled || isKeyboardVisible()) return@observe

            // updateDeviceIfNew reports whether anything changed. Sections are rebuilt only then,
            // which avoids redrawing the list for identical pushes.
            val deviceWasUpdated = viewModel.updateDeviceIfNew(device)

            if (deviceWasUpdated) {
                reloadSections()
            }
        }
    }

    /**
     * This loop never ends on its own, and it runs every time onResume is called.
     */
    private fun startAutoReload() {
        // The lambda given to launchOperation always returns true.
        launchOperation(false, false, false, { true }) {
            while (true) {
                delay(5.seconds)

                // The check runs after each five-second delay, so a tick that lands during a drag
                // or typing is skipped. It is not postponed.
                if (!viewModel.autoReloadEnabled || isKeyboardVisible()) continue

                // Reloads with all three flags false and a lambda that returns false, unlike the
                // settings used to launch the loop itself.
                loadQLData(false, false, false) { false }
            }
        }
    }

    /**
     * The lazy wrapper registers the two binders once, on first access. Without them, the
     * MeterDetailsRowModel and SliderRowModel rows built below could not be bound.
     */
    override val sectionAdapter: SectionAdapter by lazy {
        super.sectionAdapter.apply {
            registerBindersWithListDecorator(
                DeviceListRowBinder(),
                BrightnessSliderRowBinder(),
            )
        }
    }

    /**
     * Subclasses usually build this list through getMenuFunctionsForOptions.
     */
    abstract fun getMenu(): List<EnergyMenuItem>

    /**
     * The device details row always comes first. Source rows are added only when deviceIsOnline is
     * exactly true, so a false or null state shows the details row alone.
     */
    protected open val headerRows: List<RowModel> get() {
        val rows = mutableListOf<RowModel>()

        rows.add(
            DeviceListRowBinder.MeterDetailsRowModel(
                drawableRes = viewModel.deviceIconRes,
                title = viewModel.deviceModel,
                subtitle = viewModel.getSubtitle(this),
                showErrorIcon = hasWiFiDeviceErrors(viewModel.deviceIdentifier),
                onlineState = viewModel.onlineState,
            ),
        )

        // A null online state lands here as well, so unknown state is treated like offline for the
        // source list.
        if (viewModel.deviceIsOnline != true) {
            return rows
        }

        // Each source row's chevron opens the profile screen for that source's identifier.
        rows.addAll(
            viewModel.relevantDeviceSources().map { source ->
                val name = source.name
                val iconRes = source.icon.toIconRes()

                RowModel(
                    drawableRes = iconRes,
                    title = name,
                    rowClickable = true,
                    accessory =
                        ChevronAccessory {
                            navigateToChangeProfile(source.identifier)
                        },
                )
            },
        )

        return rows
    }

    /**
     * Only an explicit false adds the offline rows. A null online state gives an empty list, so no
     * offline warning is shown while the state is unknown.
     */
    protected open val statusMessageRows: List<RowModel> get() {
        val rows = mutableListOf<RowModel>()

        if (viewModel.deviceIsOnline == false) {
            rows.addAll(getDeviceOfflineSection())
        }

        return rows
    }

    /**
     * Returns two rows: a warning with the device name, then a description naming the localized
     * device type. The description links to the offline support page.
     */
    private fun getDeviceOfflineSection(): List<RowModel> {
        val rows = mutableListOf<RowModel>()

        rows.add(
            RowModel(
                drawableRes = R.drawable.ic_error_yellow,
                title = getString(R.string.wifi_device_offline, viewModel.deviceName),
            ),
        )

        // If deviceType is null, the format argument is null.
        rows.add(
            DescriptionRowModel(
                description = getString(R.string.ias_device_offline, viewModel.deviceType?.localizedName),
                isRedirect = true,
                accessory =
                    ChevronAccessory {
                        // The redirect runs inside lifecycleScope.launch, tying it to this
                        // activity's lifecycle.
                        lifecycleScope.launch {
                            Redirect.redirectToTarget(RedirectTarget.InAppSupportDeviceOffline.value, false)
                        }
                    },
            ),
        )

        return rows
    }

    /**
     * Builds a status row and, when a footer applies, a description row below it. The title and
     * footer depend on the online state, and the status dot depends on wifiStrength alone.
     */
    protected val wifiRows: List<RowModel> get() {
        val rows = mutableListOf<RowModel>()
        var description: String?
        val title =
            if (viewModel.deviceIsOnline == true) {
                // The online footers format the raw wifiStrength number, while the offline footers
                // use wifiStrengthPercent. The when takes the first range that matches, so 33
                // counts as low and 63 as medium. For example, 50 online gives the medium footer
                // plus the know-more suffix; 80 gives the high footer with no suffix; 120 gives
                // null.
                description =
                    when (viewModel.wifiStrength) {
                        in 0..33 -> getString(R.string.wifi_online_low_footer, viewModel.wifiStrength.toString()) +
                            " " +
                            getString(R.string.ias_know_more)

                        in 33..63 -> getString(R.string.wifi_online_medium_footer, viewModel.wifiStrength.toString()) +
                            " " +
                            getString(R.string.ias_know_more)

                        in 63..100 -> getString(
                            R.string.wifi_online_high_footer,
                            viewModel.wifiStrength.toString(),
                        )

                        else -> null
                    }
                getString(R.string.wifi_setting, viewModel.wifiName)
            } else {
                // Same ranges and first-match rule as the online branch. Only the strings differ,
                // and these pass wifiStrengthPercent.
                description = when (viewModel.wifiStrength) {
                    in 0..33 -> getString(R.string.wifi_offline_low_footer, viewModel.wifiStrengthPercent) +
                        " " +
                        getString(R.string.ias_know_more)

                    in 33..63 -> getString(R.string.wifi_offline_medium_footer, viewModel.wifiStrengthPercent) +
                        " " +
                        getString(R.string.ias_know_more)

                    in 63..100 -> getString(
                        R.string.wifi_offline_high_footer,
                        viewModel.wifiStrengthPercent,
                    )

                    else -> null
                }
                getString(R.string.wifi_setting_offline)
            }

        // Uses the same first-match ranges as the footers: 33 is red, 63 is yellow and 64 is
        // green. Anything outside 0..100 falls back to the empty drawable.
        val statusImage =
            when (viewModel.wifiStrength) {
                in 0..33 -> R.drawable.icons_state_red
                in 33..63 -> R.drawable.icons_state_yellow
                in 63..100 -> R.drawable.icons_state_green
                else -> R.drawable.empty
            }

        rows.add(
            RowModel(
                title = title,
                subtitle = viewModel.wifiStrengthPercent,
                drawableRes = statusImage,
            ),
        )

        val descriptionRow =
            DescriptionRowModel(
                description = description,
            )

        // Up to 63 (low and medium) the text ends with the "know more" suffix, so a support link
        // is attached. A value below 0 has no description, so the row is dropped below anyway.
        if (viewModel.wifiStrength <= 63) {
            descriptionRow.rowClickable = true
            descriptionRow.accessory = ChevronAccessory {
                lifecycleScope.launch {
                    Redirect.redirectToTarget(RedirectTarget.InAppSupportDeviceOffline.value, false)
                }
            }
        }

        // A null description only comes from strengths outside 0..100, and then only the status
        // row is returned.
        if (description != null) rows.add(descriptionRow)

        // toList returns a separate list from the mutable one built here.
        return rows.toList()
    }

    /**
     * The getter builds a new section on every access. The button opens the same reconfigure flow
     * as the ReconfigureWiFi menu option.
     */
    protected val reconfigureWifiButtonSection: Section get() =
        ItemSection(
            HwButtonModel(
                titleRes = R.string.reconfigure_wifi_settings,
                buttonStyle =
                    HwButtonStyleCustom(
                        textColorRes = R.color.black,
                        background = R.drawable.primary_button_background_white,
                    ),
                onClickListener = { navigateToReconfigureWifi() },
            ),
        )

    /**
     * Converts a 0..255 level to a whole percentage. For example, 255 gives "100%" and 128 gives
     * 50.2, which rounds to "50%".
     */
    private fun brightnessToPercentage(level: Int): String {
        return ((level.toDouble() * 100 / 255).roundToInt()).toString() + "%"
    }

    /**
     * Example: a level of 130 is 50.98 percent, which divides by 5 to 10.196 and rounds to 10.
     * Then 10 * 1275 / 100 in integer math gives 127, which displays as "50%".
     */
    private fun roundBrightnessToNearestMultipleOf5(level: Int): Int {
        // 1275 / 100 maps the steps of 5 percent back to the 0..255 brightness range
        return ((level.toDouble() * 100 / 255 / 5).roundToInt()) * 1275 / 100
    }

    /**
     * The listener receives the rounded 0..255 value once, when the finger lifts, not on every
     * step.
     */
    protected fun getBrightnessRow(
        titleRes: Int,
        initialBrightness: Int,
        listener: (Int) -> Unit,
    ): RowModel {
        val seekBarChangeListener =
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // Setting seekBar.progress below fires this callback again with fromUser
                    // false. This guard stops that second call from rounding again or recursing.
                    if (!fromUser) {
                        return
                    }

                    // Round to intervals of 5 (seen as 0-100 scale)
                    seekBar.progress = roundBrightnessToNearestMultipleOf5(progress)

                    // The subtitle is updated directly on the view holder. If the holder is
                    // missing or of another type, the subtitle keeps its old text until the next
                    // reload.
                    val viewHolder = recyclerView.findContainingViewHolder(seekBar)
                    if (viewHolder != null && viewHolder is BrightnessSliderRowBinder.SliderRowViewHolder) {
                        viewHolder.updateSubtitle(brightnessToPercentage(seekBar.progress))
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // Turning auto reload off makes the observer and the timer loop skip their
                    // reloads, which would otherwise rebuild the list under the finger.
                    viewModel.autoReloadEnabled = false
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // The listener runs before auto reload is turned back on, so the new value is
                    // handed over before the next reload can run.
                    listener(seekBar.progress)
                    viewModel.autoReloadEnabled = true
                }
            }

        return BrightnessSliderRowBinder.SliderRowModel(
            drawableRes = R.drawable.ic_brightness_min,
            titleRes = titleRes,
            subtitle = brightnessToPercentage(initialBrightness),
            brightness = initialBrightness,
            seekBarChangeListener = seekBarChangeListener,
        )
    }

    /**
     * The returned items keep the order the options were passed in. The first two options use
     * method references, and Identify gets a lambda made here. The last three call factories that
     * only build lambdas, so no dialog or request happens until the item is picked.
     */
    protected fun getMenuFunctionsForOptions(vararg options: DeviceSettingMenuOption): List<EnergyMenuItem> {
        return options.map { option ->
            EnergyMenuItem(
                optionRes = option.optionRes,
                action = when (option) {
                    DeviceSettingMenuOption.ReconfigureWiFi -> {
                        ::navigateToReconfigureWifi
                    }

                    DeviceSettingMenuOption.MoveDeviceToHome -> {
                        ::navigateToChangeDeviceHome
                    }

                    DeviceSettingMenuOption.Identify -> {
                        { viewModel.sendLedBlink() }
                    }

                    DeviceSettingMenuOption.DeleteHistory -> {
                        deleteHistory()
                    }

                    DeviceSettingMenuOption.RemoveDeviceFromHome -> {
                        removeDeviceFromHome()
                    }

                    DeviceSettingMenuOption.CheckForUpdate -> {
                        updateDevice()
                    }
                },
            )
        }
    }

    /**
     * A confirmation dialog is shown with the string overload. Only the positive answer deletes
     * history; the negative answer does nothing.
     */
    private fun deleteHistory(): () -> Unit =
        {
            showDialog(
                getString(R.string.delete_graph_history_title),
                getString(R.string.deleted_graph_confirm_message),
                getString(R.string.yes),
                getString(R.string.no),
                { viewModel.deleteHistory() })
        }

    /**
     * After confirmation, setResult and finish run only once removeDevice has returned. If
     * removeDevice throws, the screen stays open and no result is set.
     */
    private fun removeDeviceFromHome(): () -> Unit =
        {
            showDialog(
                R.string.dialog_remove_device_confirm_title,
                R.string.dialog_remove_device_confirm_message,
                R.string.yes,
                R.string.no,
                {
                    // The single false argument is the only change from the launchOperation
                    // defaults.
                    launchOperation(false) {
                        viewModel.removeDevice()
                        setResult(RESULT_OK)
                        finish()
                    }
                },
            )
        }

    /**
     * Picking the menu item runs the GraphQL operation with the third flag set to true. That
     * operation refreshes the update state through UpdateDevice, then shows either an update offer
     * or a not-available dialog.
     */
    private fun updateDevice(): () -> Unit {
        val updateDevice: () -> Unit = {
            launchGraphQLOperation(false, false, true) {
                val deviceUpdater =
                    UpdateDevice(
                        viewModel.deviceName,
                        viewModel.deviceIdentifier,
                        updateViewModel,
                        viewModel.deviceType,
                    )
                deviceUpdater.refreshUpdate()

                // If there is no device to update, the operation returns without showing any
                // dialog, even after refreshUpdate has run.
                val device = viewModel.deviceAsWifiDevice

                if (device == null) {
                    return@launchGraphQLOperation
                }

                // A true result from startInternal leads to the update offer. Anything else leads
                // to the not-available dialog.
                if (deviceUpdater.startInternal()) {
                    showDialog(
                        title = getString(R.string.setup_device_firmware_update_title),
                        message = getString(R.string.dialog_firmware_update_available_subtitle, viewModel.deviceName),
                        positive = getString(R.string.yes),
                        negative = getString(R.string.no),
                        positiveAction = {
                            updateViewModel.startDeviceUpdate(device)
                            updateViewModel.updateProgress.observe(this@BaseDeviceSettingsActivity) { p ->
                                when (p) {
                                    is DeviceUpdateViewModel.Progress.Updating -> {
                                        // The overlay and progress bar are shown while an update
                                        // is in progress.
                                        disabledOverlay?.visibility = View.VISIBLE
                                        progressBar?.isClickable = false
                                        progressBar?.visibility = View.VISIBLE
                                    }
                                    is DeviceUpdateViewModel.Progress.Finished -> {
                                        progressBar?.visibility = View.GONE
                                        progressBar?.isClickable = true
                                        disabledOverlay?.visibility = View.GONE
                                        // Once an update finishes, the sections are rebuilt so
                                        // they show the device's new state.
                                        reloadSections()
                                    }

                                    is DeviceUpdateViewModel.Progress.Failed -> {
                                        progressBar?.visibility = View.GONE
                                        progressBar?.isClickable = true

                                        showDialog(
                                            title = getString(R.string.dialog_error_title),
                                            message = p.error.message,
                                            positive = getString(R.string.okay),
                                            negative = getString(R.string.empty),
                                            positiveAction = { finish() },
                                            negativeAction = {},
                                        )
                                        // A failed update closes the settings screen once the
                                        // error dialog is confirmed.
                                    }

                                    else -> {
                                        // Any other progress state just hides the progress bar and
                                        // makes it clickable again.
                                        progressBar?.visibility = View.GONE
                                        progressBar?.isClickable = true
                                    }
                                }
                            }
                        },
                        negativeAction = {},
                    )
                } else {
                    // There is no negative button here because the negative text is the empty
                    // string resource. Closing the dialog does nothing.
                    showDialog(
                        title = getString(R.string.dialog_firmware_update_not_available_title),
                        message = getString(R.string.dialog_firmware_update_not_available_subtitle, viewModel.deviceName),
                        positive = getString(R.string.close),
                        negative = getString(R.string.empty),
                        positiveAction = {},
                        negativeAction = {},
                    )
                }
            }
        }
        return updateDevice
    }

    /**
     * Opens the profile screen for one source with a slide-in from the right. No result is
     * expected back.
     */
    private fun navigateToChangeProfile(sourceIdentifier: String) {
        val intent =
            Intent(
                this,
                SourceProfileActivity::class.java,
            ).apply {
                putExtra("EXTRA_SOURCE_IDENTIFIER", sourceIdentifier)
            }
        ActivityUtils.openFromRight(this, intent)
    }

    /**
     * The reconfigure flag tells the setup screen to start from the Wi-Fi step for this device
     * type. The add type is null when deviceType is null.
     */
    private fun navigateToReconfigureWifi() {
        Intent(this, DeviceSetupActivity::class.java).also { intent ->
            intent.putExtra("reconfigure_wifi_settings", true)
            intent.putExtra("wifi_device_type", viewModel.deviceType)
            intent.putExtra(
                "wifi_add_type",
                viewModel.deviceType?.toAddDeviceType(viewModel.deviceModel),
            )
            ActivityUtils.openFromRight(this, intent)
        }
    }

    /**
     * Launched through moveDeviceLauncher rather than ActivityUtils, so a successful move can
     * close this screen.
     */
    private fun navigateToChangeDeviceHome() {
        val intent =
            Intent(this, EditDeviceMoveToHomeActivity::class.java).apply {
                putExtra(EXTRA_DEVICE_IDENTIFIER, viewModel.deviceIdentifier)
            }
        launchFromRight(moveDeviceLauncher, intent)
    }

    /**
     * If the root view is not attached, there are no insets, and the keyboard counts as hidden.
     */
    private fun isKeyboardVisible(): Boolean {
        val rootView = window.decorView.rootView
        val insets = rootView.rootWindowInsets ?: return false
        return WindowInsetsCompat.toWindowInsetsCompat(insets).isVisible(WindowInsetsCompat.Type.ime())
    }

    /**
     * A null value formats as 0. The default DecimalFormat groups digits and keeps up to three
     * decimals in the device locale, so in an English locale 1234.5678 becomes "1,234.568".
     */
    protected fun formattedNumber(value: Double?): String {
        val formatter = DecimalFormat()
        return formatter.format(value ?: 0.toDouble())
    }
}
