/*
 * Hosts the home dashboard: it shows either a home fragment or a no-device fragment, with the
 * navigation drawer, toolbar and what's-new screens around it. onCreate picks the home fragment
 * and commits it, and that commit starts fetchData. Each fetch refreshes the view model, then
 * (once the activity is resumed) server error dialogs, the fragment choice, the drawer and
 * what's-new pages. Local device broadcasts, deep links, the offline-device tracker and the
 * maintenance monitor feed into the same fragment and model updates. Receivers and the websocket
 * binding are attached in onResume/onStart and detached in onPause/onStop.
 */
package nl.daldevio.android.energy.home

import android.content.BroadcastReceiver
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.SectionDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import net.swiftzer.semver.SemVer

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.AppInitializedHelper
import nl.daldevio.android.energy.AppUpdateHandler
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.account.Account
import nl.daldevio.android.energy.home.graph.DatePeriod
import nl.daldevio.android.energy.io.PushNotification
import nl.daldevio.android.energy.io.WebSocketBinder
import nl.daldevio.android.energy.io.apollo.Apollo
import nl.daldevio.android.energy.models.DeepLinkTarget
import nl.daldevio.android.energy.settings.account.AccountActivity
import nl.daldevio.android.energy.settings.development.DevelopmentSettingsActivity
import nl.daldevio.android.energy.settings.device.DeviceListActivity
import nl.daldevio.android.energy.settings.display.DisplayListActivity
import nl.daldevio.android.energy.settings.energyplus.EnergyPlusSettingsActivity
import nl.daldevio.android.energy.settings.energysaver.EnergySaverActivity
import nl.daldevio.android.energy.settings.eventHistory.EventHistoryActivity
import nl.daldevio.android.energy.settings.graphs.GraphsActivity
import nl.daldevio.android.energy.settings.homes.SwitchingHomesActivity
import nl.daldevio.android.energy.settings.myhome.MyHomeActivity
import nl.daldevio.android.energy.settings.notifications.NotificationsActivity
import nl.daldevio.android.energy.settings.qrcode.AskInviteUserActivity
import nl.daldevio.android.energy.settings.tariffs.TariffsListActivity
import nl.daldevio.android.energy.settings.thisApp.ThisAppActivity
import nl.daldevio.android.energy.settings.whatsnew.WhatsNewActivity
import nl.daldevio.android.energy.settings.whatsnew.WhatsNewBatteryPreorderActivity
import nl.daldevio.android.energy.setup.device.activity.DeviceSetupActivity
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.util.AppReviewHandler
import nl.daldevio.android.energy.util.LogViewerActivity
import nl.daldevio.android.energy.util.activity.Launcher
import nl.daldevio.android.energy.util.activity.WindowSizeClass
import nl.daldevio.android.energy.util.activity.getWindowDimensions
import nl.daldevio.android.energy.util.maintanance.ServerMaintenanceMonitor
import nl.daldevio.android.energy.utilities.AsyncOperationSupport
import nl.daldevio.android.energy.utilities.drawableWithBadge
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.energy.view.whatsnew.WhatsNewDialogFragment
import nl.daldevio.android.energy.view.whatsnew.WhatsNewFeatures
import nl.daldevio.android.energy.view.whatsnew.WhatsNewPage
import nl.daldevio.android.energy.view.whatsnew.WhatsNewPageProtocol
import nl.daldevio.android.energy.view.whatsnew.WhatsNewProvider
import nl.daldevio.android.energy.view.whatsnew.WhatsNewVersion
import nl.daldevio.android.hw.ui.activity.ActivityUtils
import nl.daldevio.android.networking.api.config.APIService
import nl.daldevio.android.networking.api.config.ConfigurationApi
import nl.daldevio.android.networking.api.config.ServiceDisplay
import nl.daldevio.android.purchases.listenForPurchaseEvents
import nl.daldevio.android.shared.broadcast.registerReceiver
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.util.runDelayed

class HomeActivity : HomeToolbarActivity(), DialogSupport, AsyncOperationSupport {

    /**
     * Bound in onStart and unbound in onStop, so the socket link only lives while the activity is
     * visible.
     */
    private val webSocketBinder: WebSocketBinder = WebSocketBinder(this)

    /**
     * Called each time the activity reaches RESUMED, from onCreate's lifecycle coroutine.
     */
    internal fun observeIgnoredMaintenance() {
        // While maintenance is being ignored, a job refreshes the dashboard every 30 seconds. The
        // previous job is cancelled first, so at most one polling job is held in
        // maintenanceRefreshJob.
        ServerMaintenanceMonitor.maintenanceIgnored.observe(this) { ignored ->
            maintenanceRefreshJob?.cancel()
            maintenanceRefreshJob = if (ignored) lifecycleScope.launch {
                while (isActive) {
                    delay(30_000)
                    fetchData()
                }
            } else null
        }

        // Redraws the maintenance banner whenever the latest message changes. Both views are
        // looked up each time and may be absent, hence the safe calls.
        ServerMaintenanceMonitor.latestMaintenanceMessage.observe(this) { message ->
            val container = findViewById<LinearLayout>(R.id.maintenance_mode_banner)
            val text = findViewById<TextView>(R.id.maintenance_mode_banner_text)

            // The banner is shown only when active maintenance is ignored and a message exists. In
            // every other case it is hidden and its text is left unchanged.
            val isIgnored =
                ServerMaintenanceMonitor.isActiveMaintenanceIgnored && message != null

            if (isIgnored) {
                text?.text = message
            }

            container?.isVisible = isIgnored
        }
    }

    /**
     * Holds the 30-second polling job started in observeIgnoredMaintenance. It is null when
     * maintenance is not ignored.
     */
    private var maintenanceRefreshJob: Job? = null

    companion object {
        val TAG = HomeActivity::class.simpleName
        /**
         * Result extra read by refreshLauncher; when true, the toolbar and drawer are rebuilt
         * before the refetch.
         */
        const val EXTRA_RESULT_UPDATE_TOOLBAR_AND_DRAWER = "EXTRA_RESULT_UPDATE_TOOLBAR_AND_DRAWER"
    }

    /**
     * Running id for drawer items. createMenuItem increments it for every item built and never
     * resets it, so each drawer rebuild hands out fresh ids.
     */
    private var menuItemIdentifier: Long = 0

    /**
     * Theme colour resource ids resolved in onCreate. They stay -1 until then, and
     * textColorPrimary tints the resource-icon drawer items.
     */
    private var textColorPrimary: Int = -1
    private var textColorSecondary: Int = -1

    val viewModel by viewModels<HomeViewModel>()
    private val deviceOfflineViewModel by viewModels<DeviceOfflineViewModel>()

    /**
     * Forwards online/offline changes from DeviceOfflineViewModel into the dashboard models. It is
     * registered in startCheckingOfflineDevices and unregistered on resume and in onStop.
     */
    private val offlineCallback: DeviceOfflineProtocol = object : DeviceOfflineProtocol {
        override fun devicesChangedOnlineState(deviceIds: Set<String>) {
            updateModelsOnDeviceStateChange(deviceIds)
        }
    }

    /**
     * One NoDeviceFragment instance is created on first use and reused for every later swap by
     * loadCorrectFragment.
     */
    private val noDevicesFragment: NoDeviceFragment by lazy {
        NoDeviceFragment()
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. Push registration happens only when the user grants the permission.
     */
    internal val notificationPermissionContract: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            PushNotification.registerDevice()
        }
    }

    /**
     * Receivers registered in onResume. onPause unregisters and clears them all, so each resume
     * starts from an empty list.
     */
    private var receivers: MutableList<BroadcastReceiver> = mutableListOf()

    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Looked up on each access rather than cached, so it follows whatever layout is currently
     * bound.
     */
    override val progressBar: ProgressBar?
        get() = findViewById(R.id.progress)

    /**
     * Assigned at the start of onCreate; reading it earlier throws.
     */
    override lateinit var dialog: MaterialDialog

    override var disabledOverlay: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog = MaterialDialog(this)

        listenForPurchaseEvents()

        // One TypedValue is reused for both lookups. Each resourceId is copied out right after its
        // resolve, before the next call overwrites it.
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.hw_text_color_primary, typedValue, true)
        textColorPrimary = typedValue.resourceId

        theme.resolveAttribute(R.attr.hw_text_color_secondary, typedValue, true)
        textColorSecondary = typedValue.resourceId

        // Re-assign EXTRA_LAST_SELECTED_TIME_PERIOD to viewModel time
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the typed overload is used. Older versions fetch the raw Serializable
            // and check its type, so a missing or foreign extra leaves the time unchanged.
            intent?.getSerializableExtra(
                "EXTRA_LAST_SELECTED_TIME_PERIOD", DatePeriod::class.java
            )?.let {
                viewModel.updateTime(it)
            }
        } else {
            intent?.getSerializableExtra("EXTRA_LAST_SELECTED_TIME_PERIOD").let { temporaryTime ->
                if (temporaryTime !== null && temporaryTime is DatePeriod) {
                    viewModel.updateTime(temporaryTime)
                }
            }
        }

        // After recreation, the fragment saved under "HomeFragment" in onSaveInstanceState is
        // reused. If it is missing or of another type, a new HomeFragment is made. This must run
        // before loadInitialFragment, which relies on homeFragment being non-null.
        homeFragment = if (savedInstanceState != null) {
            val restoredHomeFragment =
                supportFragmentManager.getFragment(savedInstanceState, "HomeFragment")

            restoredHomeFragment as? HomeFragment ?: HomeFragment()
        } else {
            HomeFragment()
        }

        deviceOfflineViewModel.startTrackingDevices()

        // Each time the activity reaches RESUMED, the offline callback is dropped.
        // startCheckingOfflineDevices, called from onResume, registers it again three seconds
        // later.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                deviceOfflineViewModel.unregister(offlineCallback)
            }
        }

        // Collected from CREATED rather than RESUMED, so the progress bar follows the fetch state
        // even while the activity is only started. Loading shows the bar; Success and Error both
        // hide it.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collect {
                    when (it) {
                        HomeViewModel.State.Loading -> {
                            progressBar?.isVisible = true
                        }

                        HomeViewModel.State.Success -> {
                            progressBar?.isVisible = false
                        }

                        HomeViewModel.State.Error -> {
                            progressBar?.isVisible = false
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeIgnoredMaintenance()
            }
        }

        // A flexible app update downloads in the background; its completion shows the install message.
        lifecycleScope.launch {
            observeDownloadProgress(this@HomeActivity)
        }

        requestNotificationPermission(this)

        // The fragment commit triggers rebindUI and the first fetchData, so no data is requested
        // before the home fragment is in place.
        loadInitialFragment()
    }

    override fun onStart() {
        super.onStart()
        // Initialization is ensured before the websocket is bound and deep links are routed.
        AppInitializedHelper.ensureInitialized(this)

        webSocketBinder.bindToActivity()

        // Routes a pending deep link to its screen. Null values are ignored, and the stored link
        // is cleared before routing.
        App.instance?.deepLink?.observe(this) { deepLink ->
            if (deepLink == null) return@observe
            Log.d(TAG, "onStart: Received deep link $deepLink")

            App.instance?.saveDeepLink(null)
            when (deepLink.path) {
                DeepLinkTarget.EnergyPlus -> openEnergyPlus()
                DeepLinkTarget.DeviceSetup -> openDeviceSetup()
                // An invite needs query parameters. openInviteActivity further requires both
                // "user" and "name" to be non-empty.
                DeepLinkTarget.InviteUser -> {
                    if (deepLink.query != null) {
                        openInviteActivity(
                            deepLink.query?.get("user"),
                            deepLink.query?.get("name")
                        )
                    }
                }

                // "code" and "state" are passed through as-is; either may be null inside the setup
                // intent.
                DeepLinkTarget.HomeConnect -> {
                    if (deepLink.query != null) {
                        openHomeConnectDeviceSetup(
                            deepLink.query?.get("code"),
                            deepLink.query?.get("state")
                        )
                    }
                }

                DeepLinkTarget.CloudProvidedAction -> {
                    launchOperation {
                        cloudProvidedActionBlock(deepLink, this@HomeActivity)
                    }

                }

                DeepLinkTarget.Unknown -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Save the instance state to restore it later
     *
     * @param outState the bundle to save the state
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // The home fragment is stored under the same key that onCreate reads back. Nothing is
        // saved if no fragment carries the "HomeFragment" tag, for example while the no-device
        // fragment is shown.
        super.onSaveInstanceState(outState)

        Log.d(TAG, "onSaveInstanceState: HomeActivity")
        supportFragmentManager.findFragmentByTag("HomeFragment")?.let {
            supportFragmentManager.putFragment(outState, "HomeFragment", it)
        }
        Log.d(TAG, "onSaveInstanceState: HomeActivity")
    }

    /**
     * Current home fragment. It is set in onCreate and replaced by loadCorrectFragment when the
     * previous one is no longer added.
     */
    private var homeFragment: HomeFragment? = null

    /**
     * Treats the stored serviceErrorId as a ';'-separated list and returns true when id equals one
     * entry. Example: stored "a;b" with id "b" gives true. It returns false when preferences are
     * absent or nothing matches.
     */
    private fun isServiceErrorShowed(id: String?) = App.instance?.storedPreferences?.serviceErrorId?.split(";")?.let { services ->
        services.forEach {
            if (id == it) {
                return true
            }
        }
        false
    } ?: false

    override fun onResume() {
        super.onResume()

        // Schedules offline tracking three seconds after resume; see startCheckingOfflineDevices.
        startCheckingOfflineDevices()

        // Device added, device removed and initial mapping all re-evaluate which fragment should
        // be shown, since the device count may have crossed zero.
        receivers.add(LocalBroadcastManager.getInstance(AppContext.appContext).registerReceiver("wifi-devices.device-data-source.DEVICE_ADDED") {
            Log.d(TAG, "New device added")
            loadCorrectFragment()
        })
        receivers.add(LocalBroadcastManager.getInstance(AppContext.appContext).registerReceiver("wifi-devices.device-data-source.DEVICE_REMOVED") {
            Log.d(TAG, "A device removed")
            loadCorrectFragment()
        })
        receivers.add(LocalBroadcastManager.getInstance(AppContext.appContext).registerReceiver("wifi-devices.device-data-source.FINISHED_INITIALIZATION") {
            Log.d(TAG, "Initially mapped")
            loadCorrectFragment()
        })

        // The "device" extra may be missing. The null is kept here and dropped in
        // updateModelsOnDeviceStateChange.
        receivers.add(LocalBroadcastManager.getInstance(AppContext.appContext).registerReceiver("wifi-devices.device.UPDATED") { intent ->
            updateModelsOnDeviceStateChange(setOf(intent.getStringExtra("device")))
        })

        // The toolbar is refreshed again a second after resume.
        runDelayed(1000) { updateToolbar() }

        // Request review 5 seconds after launch
        AppReviewHandler.requestReviewIfAppropriate(activity = this, delay = 5000)
    }

    /**
     * Swaps the first menu item's icon for the settings icon, with the what's-new badge when one
     * applies. Only an item that already has an icon is changed. runCatching absorbs failures such
     * as a menu with no items yet.
     */
    override fun updateToolbar() {
        super.updateToolbar()
        runCatching {
            toolbar?.menu?.getItem(0)?.also { item ->
                if (item.icon != null) {
                    item.icon = withOptionalWhatsNewBadge(R.drawable.ic_settings_png)
                }
            }
        }

        setToolbarIndicator()
    }

    /**
     * Check current configuration of server (from remote flag) and show error close dialog if error is not closeable or error is closeable and has been not been showed.
     */
    private fun checkServerError() {
        // Only the first service flagged AppBootAlways is shown, and it is shown on every fetch.
        // Only the first AppBootOnce service is considered.
        val error = APIService.values().find { it.display() == ServiceDisplay.AppBootAlways }
        if (error != null)
            showErrorCloseDialog(error.title(), error.message())

        val errorOnce = APIService.values().find { it.display() == ServiceDisplay.AppBootOnce }
        if (errorOnce != null) {
            // A once-only error is shown when its id is not already stored. serviceErrorId is then
            // overwritten with this id alone, so later checks match only it.
            if (!isServiceErrorShowed(errorOnce.id())) {
                App.instance?.storedPreferences?.serviceErrorId = errorOnce.id()
                showErrorCloseDialog(errorOnce.title(), errorOnce.message())
            }
        }
    }

    /**
     * Runs a full refresh. The view model fetch comes first, because hasDevices, homeName,
     * countryCode and the drawer items all read the data it loads. The UI steps then wait for
     * RESUMED. On any failure the trace is printed, and after 500 ms a dialog offers a retry that
     * calls fetchData again; dismissing it does nothing.
     */
    fun fetchData() {
        launchGraphQLOperation {
            try {
                viewModel.fetch()
                // What the fetch starts (the fragment, the what's-new page) waits until the dashboard is in front again.
                withResumed { }
                homeFragment?.updateTimeSwitcherData()
                checkServerError()
                loadCorrectFragment()
                updateDrawer()
                maybeDisplayWhatsNewDialog()
            } catch (e: Throwable) {
                e.printStackTrace()

                delay(500)
                showGraphQLRequestFailedDialog(e, { fetchData() }, { })
            }
        }
    }

    /**
     * Function to load the initial home fragment
     */
    private fun loadInitialFragment() {
        // Requires homeFragment to have been set in onCreate. The "HomeFragment" tag is what
        // onSaveInstanceState looks up.
        supportFragmentManager.beginTransaction().replace(R.id.content_fragment, homeFragment !!, "HomeFragment").runOnCommit {
            rebindUI()
            fetchData()
        }.commit()
    }

    /**
     * Determine the correct fragment if a device added or removed if the current fragment is not visible for the user
     */
    @Suppress("HardCodedStringLiteral")
    private fun loadCorrectFragment() {
        // A home fragment that the no-device one replaced is destroyed, its result launchers with it: a new one takes its place.
        val homeFragment = this.homeFragment?.takeIf { it.isAdded } ?: HomeFragment().also { this.homeFragment = it }

        when {
            // With devices present and the home fragment not on screen, it is put back and the
            // toolbar and drawer are rebound. If neither branch applies, for example while devices
            // are still unknown, the current fragment stays.
            viewModel.hasDevices() && homeFragment != null && ! homeFragment.isVisible -> {
                supportFragmentManager.beginTransaction().replace(R.id.content_fragment, homeFragment, "HomeFragment").runOnCommit {
                    rebindUI()
                }.commit()
            }
            // With no devices, the shared NoDeviceFragment replaces whatever is shown, unless it
            // is already visible.
            viewModel.hasNoDevices() && ! noDevicesFragment.isVisible -> {
                supportFragmentManager.beginTransaction().replace(R.id.content_fragment, noDevicesFragment, "NoDeviceFragment").runOnCommit {
                    rebindUI()
                }.commit()
            }
        }
    }

    /**
     * Rebinds after each fragment swap. The toolbar is fetched again by id and set as the action
     * bar, and tapping its subtitle (the home name) opens home switching.
     */
    fun rebindUI() {
        updateDrawer()

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        updateToolbar()

        toolbar?.setSubtitleClickListener { openHomes() }
    }

    /**
     * Unregisters every receiver added in onResume and empties the list, so the next resume does
     * not register duplicates. A pending review request is also cancelled.
     */
    override fun onPause() {
        receivers.forEach { LocalBroadcastManager.getInstance(AppContext.appContext).unregisterReceiver(it) }
        receivers.clear()
        AppReviewHandler.cancelRequest()
        super.onPause()
    }

    /**
     * Mirrors onStart and the delayed registration: the socket is unbound and offline updates stop
     * reaching this activity.
     */
    override fun onStop() {
        super.onStop()

        webSocketBinder.unbindFromActivity()
        deviceOfflineViewModel.unregister(offlineCallback)
    }

    @Suppress("HardCodedStringLiteral")
    override fun getToolbarTitle(): String
        = getString(R.string.home_screen_default_title)
    /**
     * The subtitle is the current home name from the view model, refreshed whenever updateToolbar
     * runs.
     */
    override fun getToolbarSubtitle(): String
        = viewModel.homeName()

    /**
     * In beta builds only, the toolbar shows a coloured badge naming the active GraphQL
     * environment: blue for Production, yellow for Staging. Tapping it opens development settings.
     */
    fun setToolbarIndicator() {
        if (App.instance?.isBetaBuild == true) {
            val indicator: ToolbarIndicator.Custom = when(Apollo.graphQLEnvironment()) {
                Apollo.Environment.Production -> ToolbarIndicator.Custom(R.string.dev_section_graphql_production, R.style.HWTheme_Button_IndicatorBlue, { openDevelopmentSettings() })
                Apollo.Environment.Staging -> ToolbarIndicator.Custom(R.string.dev_section_graphql_staging, R.style.HWTheme_Button_IndicatorYellow, { openDevelopmentSettings() })
            }
            findViewById<HomeToolbar?>(R.id.toolbar)?.apply {
                toolbarIndicator = indicator
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_settings_button, menu)
        return true
    }

    /**
     * Any menu item opens the drawer. Only nav_menu is reported as handled; other ids are passed
     * on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        drawer?.let {
            it.openDrawer()
        }

        return when (item.itemId) {
            R.id.nav_menu -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Builds the drawer without dividers. The header and footer are inflated from layouts, and the
     * items come from drawerItems.
     */
    override fun customizeDrawerBuilder(builder: DrawerBuilder): DrawerBuilder {
        return builder.apply {
            withHeaderDivider(false)
            withFooterDivider(false)
            withHeader(R.layout.drawer_navigation_header)

            // set width to fit avaliable width
            val displayMetrics = getResources().displayMetrics
            // Width is in dp: pixels divided by density. Compact windows leave
            // contentWidthOpenMenu dp of content visible. Wider windows get half the screen, for
            // example 1600 px at density 2 → 800 dp → a 400 dp drawer.
            val dpWidth = displayMetrics.widthPixels / displayMetrics.density
            val width = getWindowDimensions()
            if (width.width == WindowSizeClass.COMPACT) {
                val drawerWidth = dpWidth - contentWidthOpenMenu
                withDrawerWidthDp(drawerWidth.toInt())
            } else {
                withDrawerWidthDp((dpWidth / 2).toInt())
            }

            // add footer
            val footer = layoutInflater.inflate(R.layout.drawer_navigation_footer, null, false)
            // The footer label is a fixed string rather than one read at runtime.
            footer.findViewById<TextView>(R.id.text)?.text = "DaldeVio Energy 1.25.6 (121)"
            withFooter(footer)

            // add menu items
            drawerItems().forEach { item ->
                addDrawerItems(item)
            }
        }
    }

    /**
     * Builds the full item list fresh on each call. The order is: what's new and shop; a home
     * section under the home name; an account section under the upper-cased username, or "my
     * account" when no username is set; and, in beta builds only, a development section. Event
     * history appears only when the remote feature list contains "historicEvents".
     */
    fun drawerItems(): List<IDrawerItem<*>> {
        val items = mutableListOf<IDrawerItem<*>>()
        items.add(createMenuItem(R.string.settings_menu_whats_new, withOptionalWhatsNewBadge(R.drawable.ic_star)) { goToWhatsNew() })
        items.add(createMenuItem(R.string.settings_menu_shop, R.drawable.ic_shop) { goToShopWebsite() })
        
        // Add home section header
        items.add(createMenuHeader(viewModel.homeName()))
        
        items.add(createMenuItem(R.string.settings_menu_meters, R.drawable.ic_meter) { openMeters() })
        
        items.add(createMenuItem(R.string.settings_menu_graphs, R.drawable.ic_graph) { openGraphs() })
        
        items.add(createMenuItem(R.string.settings_menu_displays, R.drawable.x_ic_display) { openDisplays() })
        items.add(createMenuItem(R.string.energy_saver, R.drawable.ic_natural) { openEnergySaver() })
        if (ConfigurationApi.features.contains("historicEvents")) {
            items.add(createMenuItem(R.string.event_history, R.drawable.ic_history) { openEventHistory() })
        }
        
        // The tariffs icon is a Drawable supplied by the view model, so it uses the untinted
        // overload.
        items.add(createMenuItem(R.string.settings_menu_tariffs, viewModel.priceDrawable) { openNewTariffs() })
        
        items.add(createMenuItem(R.string.my_home, R.drawable.ic_family) { openMyHome() })
        
        items.add(createMenuItem(R.string.settings_menu_energy_plus, R.drawable.ic_energy_plus) { openEnergyPlus() })
        
        // Add account section header
        val accountHeaderTitle = (Account.username ?: getString(R.string.my_account)).uppercase(Locale.getDefault())
        items.add(createMenuHeader(accountHeaderTitle))
        items.add(createMenuItem(R.string.settings_menu_account, R.drawable.ic_user) { openAccount() })
        items.add(createMenuItem(R.string.settings_menu_notifications, R.drawable.ic_bell) { openNotifications() })
        items.add(createMenuItem(R.string.settings_menu_this_app, R.drawable.ic_notification_off) { openThisApp() })
        items.add(createMenuItem(R.string.settings_menu_support, R.drawable.ic_phone) { goToSupportWebsite() })

        if (App.instance?.isBetaBuild == true) {
            items.add(createMenuHeader(getString(R.string.menu_development).uppercase(Locale.getDefault())))
            items.add(createMenuItem(R.string.menu_view_setup_logs, R.drawable.ic_settings) { openSetupLogs() })
            items.add(createMenuItem(R.string.menu_development_settings, R.drawable.ic_settings) { openDevelopmentSettings() })
        }

        return items
    }

    /**
     * Replaces all items with a fresh list, picking up the home name, username and feature flags.
     * It does nothing before the drawer exists.
     */
    fun updateDrawer() {
        drawer?.setItems(drawerItems())
    }

    override fun onBackPressed() {
        // Do not allow to close drawer when the what's new dialog is showing
        val drawer = drawer

        // Back closes an open drawer only when no what's-new fragment is present. Otherwise the
        // default handling runs, which pops that fragment from the back stack because
        // loadFeaturePages adds it with addToBackStack.
        if ((drawer != null) && drawer.isDrawerOpen && (supportFragmentManager.findFragmentByTag(WhatsNewDialogFragment.TAG) == null)) {
            drawer.closeDrawer()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Displays a Snackbar informing the user that an app update has been downloaded
     */
    @Suppress("HardCodedStringLiteral")
    internal fun showDownloadCompleteMessage() {
        // The snackbar stays until acted on. It is anchored to the content container, and its
        // action finishes the downloaded update.
        Snackbar.make(findViewById<View>(R.id.content_fragment), R.string.update_ready_message, Snackbar.LENGTH_INDEFINITE).run {
            val typedValue = TypedValue()

            context.theme?.let {
                // These lookups read typedValue.data, the resolved colour itself, unlike onCreate
                // which keeps resource ids. When an attribute does not resolve, the snackbar keeps
                // its default colour.
                if (it.resolveAttribute(R.attr.hw_section_background_color, typedValue, true)) {
                    setBackgroundTint(typedValue.data)
                }
            }

            context.theme?.let {
                if (it.resolveAttribute(R.attr.hw_text_color_primary, typedValue, true)) {
                    setTextColor(typedValue.data)
                    setActionTextColor(typedValue.data)
                }
            }
            setAction(R.string.update_ready_install_button) {
                AppUpdateHandler.completeUpdate()
            }
            show()
        }
    }

    // MARK: - WhatsNew

    private fun maybeDisplayWhatsNewDialog() {
        // Reached after fetchData has waited for RESUMED, but the activity may still be finishing.
        // In that case nothing is shown, and local development builds also get a toast.
        if (isFinishing || isDestroyed) {
            Log.e(TAG, "maybeDisplayWhatsNewDialog: Activity is finishing or destroyed")
            if (App.instance?.isLocalDevelopmentBuild == true) {
                Toast.makeText(AppContext.appContext, "[Local Build] Activity is finishing or destroyed in maybeDisplayWhatsNewDialog", Toast.LENGTH_LONG).show()
            }
            return
        }

        val storedPreferences = App.instance?.storedPreferences ?: return

        // The battery modal appears once per stored preferences. In NL it appears whenever it has
        // not been shown. In BE the remote feature flag must also be enabled.
        val shouldShowBatteryModalInNL = viewModel.countryCode == "NL"
                && !storedPreferences.batteryPreorderDialogShown
        val shouldShowBatteryModalInBE = viewModel.countryCode == "BE"
                && ConfigurationApi.features.contains(WhatsNewFeatures.WhatsNewBatteryBE.rawValue) && !storedPreferences.batteryPreorderDialogShown

        // Order decides priority: the battery modal wins. Because it also sets
        // hasDisplayedWhatsNew, the regular what's-new pages are not shown in the same app run.
        when {
            shouldShowBatteryModalInNL -> displayWhatsNewBatteryDialog()
            shouldShowBatteryModalInBE -> displayWhatsNewBatteryDialog()
            // Regular pages are built, and their "seen" state stored, only when none have been
            // displayed this run and no what's-new fragment is already attached.
            !displayedWhatsNewDialog() -> {
                val pages = getWhatsNewPages()
                if (pages.isNotEmpty()) {
                    displayWhatsNewDialog(pages)
                }
            }
            else -> {
                // No battery preorder dialog and "What's New" pages have been shown already
            }
        }
    }
    /**
     * Marks the modal as shown before starting it, so a later fetch will not open it again.
     */
    private fun displayWhatsNewBatteryDialog() {
        App.instance?.hasDisplayedWhatsNew = true

        App.instance?.storedPreferences?.batteryPreorderDialogShown = true

        Intent(this, WhatsNewBatteryPreorderActivity::class.java).run {
            putExtra("CountryCode", viewModel.countryCode)
            startActivity(this)
        }
    }

    @Suppress("HardCodedStringLiteral")
    private fun displayWhatsNewDialog(pages: List<WhatsNewPageProtocol>) {
        // Marks the app run before adding the fragment. Later fetches then skip what's-new even if
        // the fragment is closed.
        App.instance?.hasDisplayedWhatsNew = true
        loadFeaturePages(pages)

    }
    /**
     * True once any what's-new screen was shown during this app instance, or while the dialog
     * fragment is still attached.
     */
    private fun displayedWhatsNewDialog() = App.instance?.hasDisplayedWhatsNew == true || supportFragmentManager.findFragmentByTag(WhatsNewDialogFragment.TAG) != null

    private fun getWhatsNewPages(): List<WhatsNewPageProtocol> {
        val pages = mutableListOf<WhatsNewPageProtocol>()
        // Collects version pages and one-off feature pages, saving what was seen as it goes.
        val storedPreferences = App.instance?.storedPreferences

        /**
         *  Get last stored whats new version.
         *  If not stored, get last running version. If this is the first time using the app, this might return null as well.
         */
        val lastShownWhatsNewVersion: SemVer? = storedPreferences?.lastSeenWhatsNewVersion ?: App.instance?.storedPreferences?.lastRunningAppVersion
        Log.d(TAG, "getWhatsNewPages: $lastShownWhatsNewVersion")

        // The developer flag counts only in beta builds; there it forces the most recent version's
        // pages.
        val devShowWhatsNew: Boolean = App.instance?.storedPreferences?.devShowWhatsNew ?: false

        pages.addAll(when {
            App.instance?.isBetaBuild == true && devShowWhatsNew == true -> {
                // Only reached in beta builds with "devShowWhatsNew" enabled.
                WhatsNewVersion.mostRecentWithPages().pages()
            }
            // Otherwise, version pages appear only when the last seen version is known and older
            // than OneTwentyThreeZero's semantic version. A null, as on a first run, yields no
            // version pages.
            lastShownWhatsNewVersion != null && lastShownWhatsNewVersion < WhatsNewVersion.OneTwentyThreeZero.toSemanticVersion() -> {
                WhatsNewVersion.OneTwentyThreeZero.pages()
            }
            else -> {
                emptyList()
            }
        })

        // Save the current whatsNewVersion here,
        // so that we know in the following app runs which was the last shown whatsNewVersion
        App.instance?.storedPreferences?.lastSeenWhatsNewVersion = WhatsNewVersion.mostRecentWithPages().toSemanticVersion()

        /**
         *  Take a look if there are new whats new features to display
         **/

        var whatsNewFeatures = App.instance?.storedPreferences?.seenWhatsNewAppFeatures ?: ""

        // Seen features are kept as a ';'-joined string. A feature page is added when the remote
        // config enables it and its raw value is not yet in the string; the value is then appended
        // and saved. Example: "" becomes ";" plus the raw value.
        if (!whatsNewFeatures.contains(WhatsNewFeatures.WhatsNewTimeline.rawValue) && ConfigurationApi.features.contains(WhatsNewFeatures.WhatsNewTimeline.rawValue)) {
            whatsNewFeatures = whatsNewFeatures + ";" + WhatsNewFeatures.WhatsNewTimeline.rawValue
            App.instance?.storedPreferences?.seenWhatsNewAppFeatures = whatsNewFeatures
            pages.add(WhatsNewPage.Timeline)
        }

        // Same rule as above, but limited to the NL country code.
        if (!whatsNewFeatures.contains(WhatsNewFeatures.WhatsNewFatherDay2025.rawValue) && ConfigurationApi.features.contains(WhatsNewFeatures.WhatsNewFatherDay2025.rawValue) && viewModel.countryCode == "NL") {
            whatsNewFeatures = whatsNewFeatures + ";" + WhatsNewFeatures.WhatsNewFatherDay2025.rawValue
            App.instance?.storedPreferences?.seenWhatsNewAppFeatures = whatsNewFeatures
            pages.add(WhatsNewPage.FatherDay2025)
        }

        return pages
    }

    /**
     * Runs only while resumed. After a three-second pause the callback is registered and tracking
     * starts.
     */
    private fun startCheckingOfflineDevices() {
        lifecycleScope.launchWhenResumed {
            delay(3000)
            deviceOfflineViewModel.register(offlineCallback)
            deviceOfflineViewModel.startTrackingDevices()
        }
    }

    /**
     * Ignored unless the home fragment is added. Null ids are dropped, and the view model receives
     * the ids together with the current offline set.
     */
    fun updateModelsOnDeviceStateChange(devicesToUpdate: Set<String?>) {
        if (homeFragment?.isAdded == true) {
            viewModel.updateModelsOnDeviceStateChange(devicesToUpdate.filterNotNull().toSet(), deviceOfflineViewModel.offlineDevices)
        }
    }

    @Suppress("HardCodedStringLiteral")
    private fun openMeters() {
        // Screens opened through refreshLauncher trigger a fetchData when they return RESULT_OK.
        Launcher.launchFromRight(refreshLauncher, Intent(this, DeviceListActivity::class.java))
    }

    @Suppress("HardCodedStringLiteral")
    private fun openDisplays() {
        Launcher.launchFromRight(refreshLauncher, Intent(this, DisplayListActivity::class.java))
    }

    @Suppress("HardCodedStringLiteral")
    internal fun openDeviceSetup() {
        Launcher.launchFromRight(refreshLauncher, Intent(this, DeviceSetupActivity::class.java))
    }
    
    @Suppress("HardCodedStringLiteral")
    private fun openInviteActivity(mail: String?, username: String?) {
        // The invite screen opens only when both values are non-empty; otherwise only a warning is
        // logged.
        if (!mail.isNullOrEmpty() && !username.isNullOrEmpty()) {
            val inviteUserIntent = Intent(this, AskInviteUserActivity::class.java).apply {
                putExtra("MAIL", mail)
                putExtra("USERNAME", username)
            }
            Launcher.launchFromRight(refreshLauncher, inviteUserIntent)
        } else {
            Log.w(TAG, "Not going to open invite activity, mail or username is empty. Mail: $mail, username: $username")
        }
    }

    @Suppress("HardCodedStringLiteral")
    private fun openHomeConnectDeviceSetup(code: String?, state: String?) {
        // Device setup opens in integration mode with the Home Connect code and state from the
        // deep link.
        val intent = Intent(this, DeviceSetupActivity::class.java).apply {
            putExtra("HOME_CONNECT_CODE", code)
            putExtra("HOME_CONNECT_STATE", state)
            putExtra("integration_add_device", true)
        }
        Launcher.launchFromRight(refreshLauncher, intent)
    }

    @Suppress("HardCodedStringLiteral")
    private fun openGraphs() {
        Launcher.launchFromRight(refreshLauncher, Intent(this, GraphsActivity::class.java))
    }

    private fun openMyHome() {
        // Opened without refreshLauncher, so returning from this screen does not refetch.
        ActivityUtils.openFromRight(this, MyHomeActivity::class)
    }

    @Suppress("HardCodedStringLiteral")
    private fun openEventHistory() {
        Launcher.launchFromRight(refreshLauncher, Intent(this, EventHistoryActivity::class.java))
    }

    @Suppress("HardCodedStringLiteral")
    private fun openEnergyPlus() {
        val intent = Intent(this, EnergyPlusSettingsActivity::class.java)
        // CLEAR_TOP reuses an existing Energy+ screen in the task instead of stacking another. The
        // slide transition matches the other screens that open from the right.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        overridePendingTransition(R.anim.dec_slide_in_from_right, R.anim.dec_slide_out_to_left)
    }

    @Suppress("HardCodedStringLiteral")
    private fun openEnergySaver() {
        // The real screen needs energy sockets or Home Connect devices. Without them, a what's-new
        // style preview titled "energy saver" is shown.
        if (viewModel.hasEnergySockets() || viewModel.hasHomeConnectDevices()) {
            Launcher.launchFromRight(refreshLauncher, Intent(this, EnergySaverActivity::class.java))
        } else {
            // Go to energy saver preview
            loadFeaturePages(listOf(WhatsNewPage.EnergySaverTasks), getString(R.string.energy_saver))
        }
    }

    private fun loadFeaturePages(features: List<WhatsNewPageProtocol>, customTitle: String? = null) {
        // The modal cannot be dismissed by cancel. It is added above android.R.id.content under
        // WhatsNewDialogFragment.TAG, the tag displayedWhatsNewDialog and onBackPressed look for.
        // It goes on the back stack, so Back removes it.
        val modal = WhatsNewDialogFragment.create(features, customTitle)
        modal.isCancelable = false

        supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .add(android.R.id.content, modal, WhatsNewDialogFragment.TAG)
            .addToBackStack(null)
            .commit()
    }


    @Suppress("HardCodedStringLiteral")
    private fun openNewTariffs() {
        Launcher.launchFromRight(refreshLauncher, Intent(this, TariffsListActivity::class.java))
    }

    @Suppress("HardCodedStringLiteral")
    private fun openAccount() {
        ActivityUtils.openFromRight(this, AccountActivity::class)
    }

    @Suppress("HardCodedStringLiteral")
    private fun openThisApp() {
        Launcher.launchFromRight(refreshLauncher, Intent(this, ThisAppActivity::class.java))
    }

    private fun openNotifications() {
        ActivityUtils.openFromRight(this, NotificationsActivity::class)
    }

    private fun openSetupLogs() {
        ActivityUtils.openFromRight(this, LogViewerActivity.create("setup.log"))
    }

    @Suppress("HardCodedStringLiteral")
    private fun openDevelopmentSettings() {
        Launcher.launchFromRight(refreshLauncher, Intent(this, DevelopmentSettingsActivity::class.java))
    }

    @Suppress("HardCodedStringLiteral")
    private fun openHomes() {
        Intent(this, SwitchingHomesActivity::class.java).apply {
            // Carries the selected period to the new screen; onCreate reads the same extra back
            // into the view model.
            putExtra("EXTRA_LAST_SELECTED_TIME_PERIOD", viewModel.time.value)
            startActivity(this)
        }
    }


    private fun goToSupportWebsite() {
        // Tied to lifecycleScope, so the work is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            goToSupportWebsiteBlock()
        }
    }

    private fun goToShopWebsite() {
        lifecycleScope.launch {
            goToShopWebsiteBlock()
        }
    }

    private fun goToWhatsNew() {
        // Passes the country code so the screen can pick its content by country.
        Launcher.launchFromRight(refreshLauncher, Intent(this, WhatsNewActivity::class.java).apply {
            putExtra("country_code", viewModel.countryCode)
        })
    }
    // region Drawer menu

    private val refreshLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // Only RESULT_OK counts. The extra, when true, rebuilds the toolbar and drawer first,
            // and every OK result refetches data.
            if (result.data?.getBooleanExtra(EXTRA_RESULT_UPDATE_TOOLBAR_AND_DRAWER, false) == true) {
                updateToolbar()
                updateDrawer()
            }
            fetchData()
        }
    }

    /**
     * Section headers are non-selectable and undivided. The overloads take either a string
     * resource or a literal string.
     */
    private fun createMenuHeader(name: Int): SectionDrawerItem {
        return SectionDrawerItem().withDivider(false).withName(name).withSelectable(false)
    }

    private fun createMenuHeader(name: String): SectionDrawerItem {
        return SectionDrawerItem().withDivider(false).withName(name).withSelectable(false)
    }

    /**
     * Resource icons are tinted with the primary text colour resolved in onCreate. The listener
     * returns false so the drawer's own click handling still runs after onClick.
     */
    private fun createMenuItem(name: Int, icon: Int, onClick: () -> Unit): PrimaryDrawerItem {
        return PrimaryDrawerItem()
                .withName(name)
                .withIdentifier(menuItemIdentifier++)
                .withIconTintingEnabled(true)
                .withIconColorRes(textColorPrimary)
                .withIcon(icon)
                .withSelectable(false)
                .withOnDrawerItemClickListener(object : Drawer.OnDrawerItemClickListener {
                    override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*>): Boolean {
                        onClick()
                        return false
                    }
                })
    }

    /**
     * The Drawable overload skips tinting, which keeps badge and price icons as drawn.
     */
    private fun createMenuItem(name: Int, icon: Drawable?, onClick: () -> Unit): PrimaryDrawerItem {
        return PrimaryDrawerItem()
            .withName(name)
            .withIdentifier(menuItemIdentifier++)
            .withIcon(icon)
            .withSelectable(false)
            .withOnDrawerItemClickListener(object : Drawer.OnDrawerItemClickListener {
                override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*>): Boolean {
                    onClick()
                    return false
                }
            })
    }

    /**
     * A badge is added when WhatsNewProvider says so for the country or for the config features.
     * Otherwise the plain drawable is returned, which may be null.
     */
    private fun withOptionalWhatsNewBadge(res: Int): Drawable? {
        return if (WhatsNewProvider.shouldShowBadge(viewModel.countryCode) || WhatsNewProvider.checkConfigFeatures()) {
            drawableWithBadge(res)
        } else {
            // Option to return a drawable without a badge
            ContextCompat.getDrawable(this, res)
        }
    }
    // endregion Drawer menu
}
