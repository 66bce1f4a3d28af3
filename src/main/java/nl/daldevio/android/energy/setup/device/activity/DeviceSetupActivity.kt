/*
 * Runs a multi-step device setup wizard inside one fragment container: it reads launch extras to
 * pick the first screen, swaps BaseDeviceSetupFragment screens with slide animations and
 * back-stack entries, and keeps the toolbar's back icon, title and menu matched to whichever
 * fragment is current. Flow state lives in DeviceSetupViewModel: loadInitialFragment and the
 * startSetupFor methods write flags such as isReconfigureWifi, skipDeviceSelectionFragment,
 * skipToBatteryControllerLink, type and country, and loadStartFragment and
 * loadLocationPermissionsFragment later read them to route. WiFi devices go through
 * startSetupForDevice, which fetches a link token, starts the device setup, then shows either the
 * location-permission screen or the start screen. Location permission requests share one stored
 * callback that the permission result, the fine-location request and the GPS check each call and
 * then clear. A loading LiveData drives the progress bar.
 */
package nl.daldevio.android.energy.setup.device.activity

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.client.DeviceToHomeLinker
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupCompleteFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupLocationPermissionsFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupP1BelgiumFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupP1DecryptionFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupPairingFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupSelectTypeFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupStartFragment
import nl.daldevio.android.energy.setup.device.fragment.battery.DeviceSetupBatteryStep0PairController
import nl.daldevio.android.energy.setup.device.fragment.battery.DeviceSetupBatteryStep14LinkMainConnectionFragment
import nl.daldevio.android.energy.setup.device.fragment.battery.DeviceSetupBatteryStep1PluginSolarFragment
import nl.daldevio.android.energy.setup.device.fragment.homeconnect.IntegrationAuthSetupFragment
import nl.daldevio.android.energy.setup.device.fragment.homeconnect.IntegrationSetupDeviceList
import nl.daldevio.android.energy.setup.device.fragment.homeconnect.IntegrationStartSetupFragment
import nl.daldevio.android.energy.setup.device.fragment.inverter.InverterAuthSetupFragment
import nl.daldevio.android.energy.setup.device.fragment.inverter.SolisStep0StartFragment
import nl.daldevio.android.energy.setup.device.fragment.wifi.DeviceSetupConnectingNetworkFragment
import nl.daldevio.android.energy.setup.device.fragment.wifi.DeviceSetupSelectNetworkFragment
import nl.daldevio.android.energy.setup.device.fragment.wifi.DeviceSetupWiFiSettingsFragment
import nl.daldevio.android.energy.setup.device.fragment.wifi.DeviceSetupWiFiViewModel
import nl.daldevio.android.energy.setup.device.model.AddDeviceType
import nl.daldevio.android.energy.type.IntegrationType
import nl.daldevio.android.energy.type.SolarInverterPlatform
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.util.location.LocationPermissionError
import nl.daldevio.android.energy.util.location.LocationPermissionGrantStatus
import nl.daldevio.android.energy.util.location.LocationSupport
import nl.daldevio.android.energy.util.location.createLocationPermissionContract
import nl.daldevio.android.energy.utilities.AsyncOperationSupport
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.hw.ui.activity.HWBaseActivity
import nl.daldevio.android.hw.ui.utilities.ProgressBarSupport
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.util.IntentCompat
import nl.daldevio.android.wifidevices.setup.DeviceSetup
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

class DeviceSetupActivity : HWBaseActivity(), LocationSupport, ProgressBarSupport, AsyncOperationSupport, DialogSupport {

    companion object {

        /**
         * Intent extra keys read by loadInitialFragment; the reconfigure, skip-selection,
         * battery-link and integration keys act only by being present (hasExtra), while the WiFi
         * device type, add device type and battery identifier keys carry Serializable values.
         */
        const val EXTRA_RECONFIGURE_WIFI = "reconfigure_wifi_settings"
        const val EXTRA_WIFI_DEVICE_TYPE = "wifi_device_type"
        const val EXTRA_ADD_DEVICE_TYPE = "wifi_add_type"
        const val EXTRA_SKIP_DEVICE_TYPE_SELECTION = "skip_device_type_selection"
        const val EXTRA_INTEGRATION_ADD_DEVICE = "integration_add_device"
        const val EXTRA_LINK_BATTERY_TO_CONTROLLER = "EXTRA_LINK_BATTERY_TO_CONTROLLER"
        const val EXTRA_BATTERY_IDENTIFIER = "EXTRA_BATTERY_IDENTIFIER"
    }

    private val TAG = "DeviceSetupActivity"

    /**
     * Observed in onCreate to show or hide the progress bar; null values are ignored by that
     * observer.
     */
    val loading = MutableLiveData<Boolean>()

    override var progressBar: ProgressBar? = null
    override var disabledOverlay: View? = null
    override lateinit var dialog: MaterialDialog
    private val deviceModel: DeviceSetupViewModel by viewModels()
    private var toolbar: Toolbar? = null
    /**
     * The one pending location-permission requester; each final outcome (denied, GPS off, granted)
     * notifies it once and then clears it, so a later result cannot reach an earlier requester.
     * The COARSE outcome keeps it for the follow-up request.
     */
    private var callback: RequestLocationPermissionCallback? = null

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. A COARSE result means only approximate location was granted,
     * so fine location is requested again with the same callback; FINE moves on to the GPS check.
     */
    private val locationPermissionContract = createLocationPermissionContract {
        Log.d(TAG, "Grant status = $it")

        when (it) {
            LocationPermissionGrantStatus.NOT_GRANTED -> {
                callback?.onLocationPermissionError(LocationPermissionError.Denied)
                callback = null
            }
            LocationPermissionGrantStatus.COARSE -> {
                requestFineLocation(callback)
            }
            LocationPermissionGrantStatus.FINE -> {
                getCurrentUserLocation()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar = findViewById(R.id.toolbar)

        // Covers changes made by pops as well as by new transactions; onAttachFragment covers
        // newly attached fragments.
        supportFragmentManager.addOnBackStackChangedListener {
            val currentFragment = (activeFragment())

            if (currentFragment != null) {
                this.updateToolbar(currentFragment)
            }
        }

        // On recreation the FragmentManager restores the container's fragment, so loading the
        // initial fragment again would replace it; the toolbar is only refreshed from the restored
        // fragment instead.
        if (savedInstanceState == null) {
            this.loadInitialFragment()
        }

        if (savedInstanceState != null) {
            val activeFragment = activeFragment()

            if (activeFragment != null) {
                this.updateToolbar(activeFragment)
            }
        }

        // The bar starts invisible and only changes when loading receives a non-null value; if the
        // layout has no progress view, progressBar stays null and nothing is observed.
        this.progressBar = findViewById<ProgressBar>(R.id.progress)?.apply {
            visibility = View.INVISIBLE

            loading.observe(this@DeviceSetupActivity) {
                if (it != null) {
                    visibility = if (!it) View.INVISIBLE else View.VISIBLE
                }
            }
        }
        this.disabledOverlay = findViewById(R.id.disabled_overlay)
        this.dialog = MaterialDialog(this@DeviceSetupActivity)

        // Delegates are scoped to this activity, so this is the same WiFi view model instance that
        // restartSetup resets later; it is given the device model's device to listen to.
        val wifiModel : DeviceSetupWiFiViewModel by viewModels()
        wifiModel.setDeviceStateListener(deviceModel.device)
    }

    override fun getBaseContentLayoutRes() = R.layout.activity_setup_container

    /**
     * Uses the attaching fragment itself, because activeFragment() may not return it yet at attach
     * time.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        (fragment as? BaseDeviceSetupFragment)?.also(this::updateToolbar)
    }

    /**
     * Plays a slide to the right, the reverse of the forward animations used by loadFragment.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.dec_slide_in_from_left, R.anim.dec_slide_out_to_right)
    }

    /**
     * Four screens ignore back entirely; the network selection screen asks for confirmation, and a
     * yes finishes the whole activity instead of popping one step. Otherwise the fragment can veto
     * back through isBackButtonInteractionDisabled; with no active fragment the check is false, so
     * the default back runs.
     */
    override fun onBackPressed() {

        if (activeFragment() is DeviceSetupConnectingNetworkFragment || activeFragment() is DeviceSetupP1DecryptionFragment
            || activeFragment() is DeviceSetupCompleteFragment || activeFragment() is IntegrationSetupDeviceList) {
            return
        }

        if (activeFragment() is DeviceSetupSelectNetworkFragment) {
            activeFragment()?.showDialog(
                R.string.setup_device_cancel_setup_title, R.string.setup_device_cancel_setup_content_remind,
                R.string.yes, R.string.no, { finish() }, null)
            return
        }
        if (!(activeFragment()?.isBackButtonInteractionDisabled() == true)) {
            super.onBackPressed()
        }
    }

    /**
     * Called on attach, on back-stack changes and after recreation, so the toolbar always follows
     * the fragment in the container.
     */
    fun updateToolbar(fragment: BaseDeviceSetupFragment) {

        this.showBackButton(fragment.hasBackButton, fragment.iconRes)
        this.showMenuIcon(fragment.hasMenuIcon)
        this.toolbar?.title = (fragment.toolbarTitle())
    }

    private fun showBackButton(show: Boolean, iconRes: Int) {

        if (show) {

            this.showNavigationBackButton(iconRes)
        } else {
            toolbar?.navigationIcon = (null)
        }
    }

    /**
     * popBackStack only queues the pop, so the following onBackPressed still sees
     * IntegrationSetupDeviceList and returns early; for that screen the toolbar icon therefore
     * goes back exactly one step, which the hardware back key does not.
     */
    private fun showNavigationBackButton(iconRes: Int) {

        this.toolbar?.setNavigationIcon(iconRes)
        this.toolbar?.setNavigationOnClickListener {

            if (activeFragment() is IntegrationSetupDeviceList) {
                supportFragmentManager.popBackStack()
            }
            this.onBackPressed()
        }
    }

    /**
     * Clears the menu on every toolbar update so a previous screen's button never lingers; only
     * two fragments get a menu, so hasMenuIcon on any other fragment leaves it empty.
     */
    private fun showMenuIcon(show: Boolean) {

        this.toolbar?.menu?.clear()

        if (!show) {
            return
        }

        when {
            activeFragment() is DeviceSetupWiFiSettingsFragment -> {
                this.toolbar?.inflateMenu(R.menu.menu_button_info)
                // Returning false leaves the click unconsumed; the dialog shows only an OK button
                // text plus an empty negative text, and neither button has an action.
                this.toolbar?.setOnMenuItemClickListener {

                    val deviceName: String = deviceModel.requiredType.localizedName
                    // Three device types have their own help text; any other type gets the generic
                    // text formatted with its localized name, e.g. "… %s …" filled with the name
                    // of a P1 dongle.
                    val body = when (deviceModel.requiredType) {
                        WiFiDeviceType.EnergySocket -> {
                            getString(R.string.setup_device_energy_socket_wifi_settings_help_message)
                        }
                        WiFiDeviceType.Display -> {
                            getString(R.string.setup_device_display_wifi_settings_help_message)
                        }
                        WiFiDeviceType.ThermohygroMeter -> {
                            getString(R.string.setup_device_THM_wifi_settings_help_message)
                        }
                        else -> {
                            getString(R.string.setup_device_wifi_settings_help_message, deviceName)
                        }
                    }

                    activeFragment()?.showDialog(
                        getString(R.string.setup_device_wifi_settings_help_title, deviceName),
                        body,
                        getString(R.string.okay),
                        getString(R.string.empty),
                        null,
                        null
                    )

                    false
                }
            }
            activeFragment() is DeviceSetupSelectNetworkFragment -> {
                this.toolbar?.inflateMenu(R.menu.menu_button_refresh)
                this.toolbar?.setOnMenuItemClickListener {

                    (activeFragment() as DeviceSetupSelectNetworkFragment).refreshNetworks()
                    false
                }
            }
        }
    }

    /**
     * Starts from P1Dongle and lets each flag block overwrite the type from the same extra, so it
     * ends with the extra's value if any block read it. Example: only the skip flag and WiFi type
     * Display set the skip flag and call startSetupForDevice(Display); no extras load type
     * selection as the first fragment, with no back-stack entry.
     */
    private fun loadInitialFragment() {
        var deviceType = WiFiDeviceType.P1Dongle
        if (intent?.hasExtra(EXTRA_RECONFIGURE_WIFI) == true) {
            deviceModel.isReconfigureWifi = true
            deviceType = IntentCompat.getSerializableExtra(intent, EXTRA_WIFI_DEVICE_TYPE, WiFiDeviceType::class.java) ?: deviceType
            IntentCompat.getSerializableExtra(intent, EXTRA_ADD_DEVICE_TYPE, AddDeviceType::class.java)?.let {
                deviceModel.addingDeviceType = it
            }
        }

        if (intent?.hasExtra(EXTRA_SKIP_DEVICE_TYPE_SELECTION) == true) {
            deviceType = IntentCompat.getSerializableExtra(intent, EXTRA_WIFI_DEVICE_TYPE, WiFiDeviceType::class.java) ?: deviceType
            IntentCompat.getSerializableExtra(intent, EXTRA_ADD_DEVICE_TYPE, AddDeviceType::class.java)?.let {
                deviceModel.addingDeviceType = it
            }
            deviceModel.skipDeviceSelectionFragment = true
        }

        if (intent?.hasExtra(EXTRA_LINK_BATTERY_TO_CONTROLLER) == true) {
            deviceType = IntentCompat.getSerializableExtra(intent, EXTRA_WIFI_DEVICE_TYPE, WiFiDeviceType::class.java) ?: deviceType
            IntentCompat.getSerializableExtra(intent, EXTRA_ADD_DEVICE_TYPE, AddDeviceType::class.java)?.let {
                deviceModel.addingDeviceType = it
            }
            // May be null when the identifier extra is absent.
            deviceModel.deviceIdentifier = IntentCompat.getSerializableExtra(intent, EXTRA_BATTERY_IDENTIFIER, String::class.java)
            deviceModel.skipToBatteryControllerLink = true
        }

        // Checked after the flag blocks, so flags set above stay in the model even though this
        // branch returns first.
        if (intent?.hasExtra(EXTRA_INTEGRATION_ADD_DEVICE) == true) {
            loadDeviceSetupFragment(IntegrationAuthSetupFragment())
            return
        }

        if (deviceModel.skipDeviceSelectionFragment || deviceModel.isReconfigureWifi || deviceModel.skipToBatteryControllerLink) {
            startSetupForDevice(deviceType)
            return
        }

        loadFirstFragment(DeviceSetupSelectTypeFragment())
    }

    /**
     * Null when the container is empty or holds a fragment that is not a BaseDeviceSetupFragment.
     */
    private fun activeFragment() = supportFragmentManager.findFragmentById(R.id.fragment_container) as? BaseDeviceSetupFragment

    /**
     * The first fragment gets no back-stack entry, as there is nothing to return to, and enters
     * with no animation. overwriteBackStack replaces without an entry, so back skips the replaced
     * screen. Example: type selection loaded first, then start screen with an entry; back returns
     * to type selection. Committing while allowing state loss keeps calls from coroutines after
     * state is saved from throwing, but such a change can be lost on recreation.
     */
    private fun loadFragment(fragment: BaseDeviceSetupFragment, overwriteBackStack: Boolean = false) {

        val firstFragment = activeFragment() == null
        supportFragmentManager.beginTransaction().apply {

            if (!overwriteBackStack && !firstFragment) {
                // The entry is named by the qualified class name, which equals Class.name for
                // non-nested classes; callFragmentFromBackStack relies on that match.
                addToBackStack(fragment::class.qualifiedName)
            }

            if (firstFragment) {
                setCustomAnimations(R.anim.nothing, R.anim.dec_slide_out_to_left)
            } else {
                setCustomAnimations(R.anim.dec_slide_in_from_right, R.anim.dec_slide_out_to_left, R.anim.dec_slide_in_from_left, R.anim.dec_slide_out_to_right)
            }
            replace(R.id.fragment_container, fragment)
            commitAllowingStateLoss()
        }
    }

    fun loadPreviousFragment() {
        supportFragmentManager.popBackStack()
    }

    private fun loadFirstFragment(fragment: BaseDeviceSetupFragment) {
        loadFragment(fragment, true)
    }

    fun loadDeviceSetupFragment(fragment: BaseDeviceSetupFragment, addToBackStack: Boolean = true) {
        loadFragment(fragment, !addToBackStack)
    }

    /**
     * Popping to the named entry with flags 0 keeps that entry, so the fragment it added becomes
     * current again. If no entry has that name, the whole stack is popped, leaving the first
     * fragment, which was never on the stack. Immediate pops finish before this returns.
     */
    fun <T : BaseDeviceSetupFragment> callFragmentFromBackStack(fragment: Class<T>) {

        if (!supportFragmentManager.popBackStackImmediate(fragment.name, 0)) {
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    fun goBackToPairFragment() {

        this.callFragmentFromBackStack(DeviceSetupPairingFragment::class.java)
    }

    /**
     * setupWifiState and its config are read after both resets and forced with !!, so they must
     * still be set then or this throws; the setup is restarted with the saved link challenge
     * before popping back to the first fragment.
     */
    fun restartSetup() {

        deviceModel.reset()

        val wifiModel: DeviceSetupWiFiViewModel by viewModels()
        wifiModel.reset()

        val state = deviceModel.setupWifiState.value!!
        deviceModel.startDeviceSetup(state.config!!.linkChallenge, null)

        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Runs in lifecycleScope, so it is cancelled if the activity is destroyed. findCountry runs
     * before any routing because loadStartFragment checks for country "BE".
     */
    fun startSetupForDevice(deviceType: WiFiDeviceType) {

        lifecycleScope.launch {
            deviceModel.findCountry()

            deviceModel.type = deviceType

            val linkChallenge: String
            // A fresh token is always requested; on failure the error is logged and reported, a
            // dialog is shown only if a fragment is active, and the flow stops on the current
            // screen.
            try {
                linkChallenge = DeviceToHomeLinker.getToken(useCachedToken = false)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()

                FirebaseCrashlytics.getInstance().recordException(throwable)
                activeFragment()?.showRequestErrorDialog(throwable)
                return@launch
            }

            this@DeviceSetupActivity.deviceModel.startDeviceSetup(linkChallenge)
            // With fine location already granted the permission screen is skipped; coarse-only
            // access still shows it.
            if (ContextCompat.checkSelfPermission(this@DeviceSetupActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                DeviceSetup.setupLog("Location permission granted, skipping 'location permissions' screen...")
                this@DeviceSetupActivity.loadStartFragment()
            } else {

                DeviceSetup.setupLog("Location permission not granted, showing 'location permissions' screen...")
                this@DeviceSetupActivity.loadLocationPermissionsFragment()
            }
        }
    }

    /**
     * type is cleared because inverters are not WiFi devices; only the nine listed AddDeviceType
     * values are accepted, any other throws IllegalStateException. Solis starts with its own
     * screen, the other platforms share the auth fragment built for their platform.
     */
    fun startSetupForInverter(type : AddDeviceType) {
        this.deviceModel.type = null

        val platform = when(type) {
            AddDeviceType.GoodWe -> SolarInverterPlatform.GOODWE
            AddDeviceType.Growatt -> SolarInverterPlatform.GROWATT
            AddDeviceType.SolarEdge -> SolarInverterPlatform.SOLAR_EDGE
            AddDeviceType.Sma -> SolarInverterPlatform.SMA
            AddDeviceType.Enphase -> SolarInverterPlatform.ENPHASE
            AddDeviceType.Solax -> SolarInverterPlatform.SOLAX
            AddDeviceType.Huawei -> SolarInverterPlatform.HUAWEI
            AddDeviceType.ApSystems -> SolarInverterPlatform.AP_SYSTEMS
            AddDeviceType.Solis -> SolarInverterPlatform.SOLIS
            else -> throw IllegalStateException("$type does not map to a SolarInverterPlatform")
        }

        if(platform == SolarInverterPlatform.SOLIS) {
            loadDeviceSetupFragment(SolisStep0StartFragment())
        } else {
            val authSetup = InverterAuthSetupFragment.createInstance(platform)
            loadDeviceSetupFragment(authSetup)
        }
    }
    /**
     * Only HomeConnect is accepted; any other type throws.
     */
    fun startSetupForHomeConnect(type : AddDeviceType) {
        this.deviceModel.type = null

        val platform = when(type) {
            AddDeviceType.HomeConnect -> IntegrationType.HOME_CONNECT
            else -> throw IllegalStateException("$type does not map to a Home Connect")
        }

        val setup = IntegrationStartSetupFragment.createInstance(platform)
        loadDeviceSetupFragment(setup)
    }

    /**
     * Same mapping as startSetupForHomeConnect, but it opens the device list directly instead of
     * the start screen.
     */
    fun homeConnectAddDevice(type : AddDeviceType) {
        this.deviceModel.type = null

        val platform = when(type) {
            AddDeviceType.HomeConnect -> IntegrationType.HOME_CONNECT
            else -> throw IllegalStateException("$type does not map to a Home Connect")
        }

        val fragment = IntegrationSetupDeviceList.createInstance(platform)
        loadDeviceSetupFragment(fragment)
    }

    /**
     * Does nothing while the progress bar is visible, so repeated calls during loading do not push
     * duplicate screens.
     */
    fun loadStartFragment() {
        if (progressBar?.visibility == View.VISIBLE) {
            return
        }
        launchGraphQLOperation {

            // Order matters: reconfigure and battery link win over device type. P1Dongle with
            // country "BE" gets the Belgian screen and with "NL" the generic start screen;
            // ThermohygroMeter with the skip flag also falls through to the start screen.
            when {
                deviceModel.isReconfigureWifi -> loadFirstFragment(DeviceSetupPairingFragment())
                deviceModel.skipToBatteryControllerLink -> loadFirstFragment(DeviceSetupBatteryStep14LinkMainConnectionFragment())
                deviceModel.requiredType == WiFiDeviceType.ThermohygroMeter && !deviceModel.skipDeviceSelectionFragment-> loadDeviceSetupFragment(DeviceSetupPairingFragment())
                deviceModel.requiredType == WiFiDeviceType.P1Dongle && deviceModel.country == "BE" -> loadDeviceSetupFragment(DeviceSetupP1BelgiumFragment())
                deviceModel.requiredType == WiFiDeviceType.Battery -> {
                    if(deviceModel.houseHasMainConnection()) {
                        loadDeviceSetupFragment(DeviceSetupBatteryStep1PluginSolarFragment())
                    } else {
                        // Loaded with no back-stack entry, so back does not return to the screen
                        // it replaces.
                        loadFirstFragment(DeviceSetupBatteryStep0PairController())
                    }
                }
                else -> loadDeviceSetupFragment(DeviceSetupStartFragment())
            }
        }
    }

    /**
     * When setup was launched with the skip or reconfigure flag, this replaces the current screen
     * without a back-stack entry; otherwise it gets an entry so back returns to type selection.
     */
    private fun loadLocationPermissionsFragment() {

        when {
            deviceModel.skipDeviceSelectionFragment -> loadFirstFragment(DeviceSetupLocationPermissionsFragment())
            deviceModel.isReconfigureWifi -> loadFirstFragment(DeviceSetupLocationPermissionsFragment())
            else -> loadDeviceSetupFragment(DeviceSetupLocationPermissionsFragment())
        }
    }

    /**
     * Only replaces the stored callback; no request is made.
     */
    fun updateLocationCallback(callback: RequestLocationPermissionCallback) {
        this.callback = callback
    }

    /**
     * Checks with the application context; when not granted, only fine location is requested, and
     * a coarse-only answer brings the result handler back here with the same callback.
     */
    fun requestFineLocation(callback: RequestLocationPermissionCallback?) {
        this.callback = callback

        if (ActivityCompat.checkSelfPermission(AppContext.appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationPermissionContract.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        } else {
            getCurrentUserLocation()
        }
    }

    /**
     * Only the GPS provider counts, so location with GPS switched off is reported as service off.
     */
    private fun isLocationServiceActive(): Boolean {

        return (getSystemService(LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * No location is fetched here; it only checks GPS and then notifies and clears the callback.
     */
    private fun getCurrentUserLocation() {
        if (!isLocationServiceActive()) {
            // Do not accept this as permission granted while the location service is turned off as well!
            callback?.onLocationPermissionError(LocationPermissionError.ServiceTurnedOff)
            callback = null
            return
        }

        callback?.permissionGranted()
        callback = null
    }

    /**
     * postValue works from any thread; when several values are posted before the main thread runs,
     * only the last one reaches the observer.
     */
    fun showProgressBar() {
        loading.postValue(true)
    }

    fun hideProgressBar() {
        loading.postValue(false)
    }
}
