/*
 * Turns a link, given either as a URL string or as a DeepLink, into a CloudProvidedAction, which
 * holds an action type and its parameters, and then runs that action against an activity. A link
 * that is not an action link becomes a WEB_EXTERNAL action that carries the link itself. For an
 * action link, the query parameter type picks the action type through safeValueOf, and the other
 * query keys fill the parameters. execute dispatches on the type. Handlers that use a home or a
 * device first call optionallyChangeHome, directly or through getDevice, so that the home named by
 * homeId is made current before its device is looked up or a screen opens. The two
 * GraphQLRepository extensions supply the main-connection lookup and the mutation used by
 * SETUP_BATTERY_SAFETY.
 */
package nl.daldevio.android.energy.models

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.Serializable
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.MainConnectionQuery
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.UpdateSafetyRestrictionMutation
import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.loadDevicesFromCurrentHome
import nl.daldevio.android.energy.setCurrentHome
import nl.daldevio.android.energy.settings.energyplus.EnergyPlus
import nl.daldevio.android.energy.settings.energysaver.EnergySaverActivity
import nl.daldevio.android.energy.settings.notifications.NotificationsActivity
import nl.daldevio.android.energy.setup.device.activity.DeviceSetupActivity
import nl.daldevio.android.energy.setup.device.fragment.DeviceUpdateViewModel
import nl.daldevio.android.energy.setup.device.model.toAddDeviceType
import nl.daldevio.android.energy.type.UpdateSafetyRestrictionInput
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.utilities.AsyncOperationSupport
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.homemanager.definitions.VHNotification
import nl.daldevio.android.homemanager.wifidevices.wifiDevice
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.device.battery.Battery
import nl.daldevio.android.wifidevices.wifidevices.models.device.battery.BatteryControlMode

/**
 * A URL whose host or path does not match the action link is wrapped unchanged as WEB_EXTERNAL, so
 * a plain web page URL becomes the targetURL. A missing type parameter throws
 * IllegalArgumentException, and a type that is not recognised becomes UNKNOWN__.
 */
fun parseCloudProvidedActionURL(url: String): CloudProvidedAction {
    val uri = Uri.parse(url)

    val isCloudProvidedAction = uri.host == "links.vendor.example" && uri.path == "/action"

    if (!isCloudProvidedAction) {
        return CloudProvidedAction(CloudProvidedActionType.WEB_EXTERNAL, CloudProvidedActionParameters(url))
    }

    // Each query name maps to Uri.getQueryParameter, which returns the first decoded value, so
    // only the first value of a repeated name is kept.
    val queryParams: Map<String, String?> = uri.queryParameterNames
        .associateWith { uri.getQueryParameter(it) }

    val actionType = queryParams["type"] ?: throw IllegalArgumentException("Action type not specified")

    return CloudProvidedAction(
        CloudProvidedActionType.safeValueOf(actionType),
        parseUriArguments(queryParams)
    )
}

/**
 * Parses the deeplink as an action.
 *
 * @param deepLink to be parsed. Needs to be an Energy App cloud provided action
 */
fun parseCloudProvidedActionURL(deepLink: DeepLink): CloudProvidedAction {
    // The path is compared as a resolved DeepLinkTarget, so only a path that DeepLinkTarget.from
    // maps to CloudProvidedAction passes.
    val isCloudProvidedAction = deepLink.domain == "links.vendor.example" && deepLink.path == DeepLinkTarget.CloudProvidedAction

    if (!isCloudProvidedAction) {
        val exception = IllegalStateException("Tried opening a deeplink cloud provided action $deepLink that wasn't a cloud provided action")
        // A link that is not an action link is recorded in Crashlytics as a non-fatal exception
        // rather than thrown, and it still opens as a web link.
        FirebaseCrashlytics.getInstance().recordException(exception)

        val uriBuilder = Uri.Builder().authority(deepLink.domain).path(deepLink.path.value)
        // Each query entry is appended as a parameter in the map's iteration order; a null query
        // adds none.
        deepLink.query?.entries?.map { uriBuilder.appendQueryParameter(it.key, it.value) }

        val webExternal = CloudProvidedActionParameters(uriBuilder.build().toString())
        return CloudProvidedAction(CloudProvidedActionType.WEB_EXTERNAL, webExternal)
    }

    // A deep link with no query becomes an empty map, so the type check below throws
    // IllegalArgumentException.
    val queryParams = deepLink.query ?: mapOf()

    val actionType = queryParams["type"] ?: throw IllegalArgumentException("Action type not specified")

    return CloudProvidedAction(
        CloudProvidedActionType.safeValueOf(actionType),
        parseUriArguments(queryParams)
    )
}

/**
 * Missing keys leave their fields null. homeId must parse with toInt: "12" gives 12, while "abc"
 * throws NumberFormatException out of either parse function.
 */
private fun parseUriArguments(arguments: Map<String, String?>): CloudProvidedActionParameters {
    val targetURL = arguments["target"]

    val homeId = arguments["homeId"]?.toInt()
    val deviceId = arguments["deviceId"]
    val taskId = arguments["taskId"]
    val sourceId = arguments["sourceId"]
    val notificationId = arguments["notificationId"]
    return CloudProvidedActionParameters(targetURL, homeId, deviceId, taskId, sourceId, notificationId)
}

/**
 * Returns the identifier of the device that is the home's main connection source, or null when the
 * home, the source or the device is null.
 */
suspend fun GraphQLRepository.getMainConnection(homeId: Int): String? {
    val query = MainConnectionQuery(homeId)
    val response = performQuery(query)

    return response.home?.mainConnectionSource?.device?.identifier
}

/**
 * Sends the mutation with the restriction flag set to false for the given controller in the home;
 * the response is not inspected.
 */
suspend fun GraphQLRepository.disableSafetyRestriction(homeId: Int, controllerId: String) {
    val input = UpdateSafetyRestrictionInput(controllerId, false)
    val safetyMutation = UpdateSafetyRestrictionMutation(homeId, input)

    performMutation(safetyMutation)
}

class CloudProvidedAction(val type: CloudProvidedActionType, private val parameters: CloudProvidedActionParameters) {
    suspend fun <T> execute(activity: T) where T : AppCompatActivity, T : DialogSupport, T : AsyncOperationSupport {
        when (type) {
            // WEB_INTERNAL takes the same path as WEB_EXTERNAL and opens targetURL in the web
            // browser. UNKNOWN__ does nothing, so unrecognised types are ignored without error.
            CloudProvidedActionType.WEB_EXTERNAL, CloudProvidedActionType.WEB_INTERNAL -> openUrl()
            CloudProvidedActionType.RECONFIGURE_WIFI -> openReconfigureWifi(activity)
            CloudProvidedActionType.UPDATE_DEVICE -> startDeviceUpdate()
            CloudProvidedActionType.SETUP_BATTERY_CONTROLLER -> openPairBatteryController(activity)
            CloudProvidedActionType.SETUP_BATTERY_SAFETY -> disableBatterySafetyRestriction(activity)
            CloudProvidedActionType.ABORT_BATTERY_STORAGE_CHARGE -> abortBatteryStoring()
            CloudProvidedActionType.OPEN_TASK -> openTask(activity)
            CloudProvidedActionType.OPEN_NOTIFICATION -> openNotification(activity)
            CloudProvidedActionType.UNKNOWN__ -> { }
        }
    }

    private fun openUrl() {
        val action = this
        // A missing target URL throws IllegalArgumentException before any browser starts.
        requireNotNull(action.parameters.targetURL) { "Received an invalid URL from the cloud!" }

        Redirect.startWebBrowserWithUrlString(action.parameters.targetURL)
    }

    private suspend fun <T : AppCompatActivity> openReconfigureWifi(activity: T) {
        val action = this
        // getDevice may switch the current home, and it throws when the device cannot be resolved,
        // so no activity starts in that case.
        val device = action.getDevice()
        val intent = Intent(activity, DeviceSetupActivity::class.java)
        intent.putExtra("reconfigure_wifi_settings", true)
        intent.putExtra("wifi_device_type", device.type as Serializable)
        // The add type is derived from both the device type and its model.
        intent.putExtra("wifi_add_type", device.type.toAddDeviceType(device.model) as Serializable)
        activity.startActivity(intent)
    }

    private suspend fun startDeviceUpdate() {
        val action = this
        val device = action.getDevice()
        val viewModel = DeviceUpdateViewModel()
        if (viewModel.isInProgress) {
            return
        }

        // join suspends until the update job started for this device has finished.
        viewModel.startDeviceUpdate(device).join()
    }

    private suspend fun <T : AppCompatActivity> openPairBatteryController(activity: T) {
        val action = this
        val device = action.getDevice()
        val intent = Intent(activity, DeviceSetupActivity::class.java)
        intent.putExtra("EXTRA_LINK_BATTERY_TO_CONTROLLER", true)
        intent.putExtra("wifi_device_type", device.type as Serializable)
        intent.putExtra("wifi_add_type", device.type.toAddDeviceType(device.model) as Serializable)
        // The battery's identifier is passed along with the link flag so the setup screen knows
        // which battery to link.
        intent.putExtra("EXTRA_BATTERY_IDENTIFIER", device.identifier)
        activity.startActivity(intent)
    }

    /**
     * The home falls back to the stored current home id. If both are null, the non-null assertion
     * throws before any dialog appears.
     */
    private fun <T> disableBatterySafetyRestriction(activity: T) where T : AppCompatActivity, T : DialogSupport, T : AsyncOperationSupport {
        val action = this

        (action.parameters.homeId ?: App.instance?.storedPreferences?.currentHomeId!!).also { homeId ->
            activity.showDialog(
                    R.string.cpa_dialog_disable_battery_safety,
                    R.string.cpa_dialog_disable_battery_safety_message,
                    R.string.continue_text,
                    R.string.cancel,
                    { _ ->
                        activity.launchGraphQLOperation {
                            // The lookup and the mutation run only inside the confirm callback,
                            // after the user chooses continue. A home with no main connection
                            // aborts the operation with IllegalStateException before any mutation
                            // is sent.
                            val batteryMainConnection = GraphQLRepository.getMainConnection(homeId)
                                    ?: throw IllegalStateException("Failed to query controller identifier")
                            GraphQLRepository.disableSafetyRestriction(homeId, batteryMainConnection)
                        }
                    }
            )
        }
    }

    private suspend fun abortBatteryStoring() {
        val action = this
        // The safe cast ignores devices that are not a Battery, but getDevice itself can still
        // throw.
        val device = action.getDevice() as? Battery

        device?.also {
            // The control mode is set before sendPatch so that the patch is sent after the local
            // state has changed to Local.
            it.state.controlMode = BatteryControlMode.Local
            it.sendPatch()
        }
    }

    private suspend fun <T : AppCompatActivity> openTask(activity: T) {
        val action = this

        // The home is switched first so the energy saver screen opens on the home the task belongs
        // to.
        action.optionallyChangeHome()

        val intent = Intent(activity, EnergySaverActivity::class.java)
        intent.putExtra("OPEN_TASK", true)
        intent.putExtra("TASK_IDENTIFIER", action.parameters.taskId)
        intent.putExtra("DEVICE_IDENTIFIER", action.parameters.deviceId)
        activity.startActivity(intent)
    }

    private suspend fun <T : AppCompatActivity> openNotification(activity: T) {
        val action = this

        action.optionallyChangeHome()

        val intent = Intent(activity, NotificationsActivity::class.java)
        // The notifications screen receives the same OPEN_TASK flag name as the task screen,
        // together with the notification and source identifiers.
        intent.putExtra("OPEN_TASK", true)
        intent.putExtra("NOTIFICATION_IDENTIFIER", action.parameters.notificationId)
        intent.putExtra("SOURCE_IDENTIFIER", action.parameters.sourceId)
        activity.startActivity(intent)
    }

    /**
     * Does nothing when homeId is null or already equals the stored current home id. Otherwise it
     * sets the new home, resets EnergyPlus, broadcasts the change from the old home to the new one
     * and reloads the WiFi devices. The old home must be read before setCurrentHome, and the
     * broadcast after it, because each reads the stored current home at that moment.
     */
    private suspend fun optionallyChangeHome() {
        val action = this

        if (action.parameters.homeId == null) {
            return
        }

        if (action.parameters.homeId == App.instance?.storedPreferences?.currentHomeId) {
            return
        }

        val oldHome = App.instance?.storedPreferences?.currentHome(false)

        setCurrentHome(VirtualHomeDataSource.home(action.parameters.homeId))
        EnergyPlus.reset()
        VHNotification.broadcastCurrentHomeChanged(oldHome, App.instance?.storedPreferences?.currentHome(false)!!)
        WiFiDeviceDataSource.loadDevicesFromCurrentHome()
    }

    /**
     * Missing deviceId throws IllegalArgumentException from require. A deviceId that is absent
     * from the current home throws IllegalArgumentException from requireNotNull.
     */
    private suspend fun getDevice(): AbstractWiFiDevice<*> {
        val action = this

        action.optionallyChangeHome()

        // The non-null assertion throws if there is no current home. A null result from
        // wifiDevice becomes an IllegalStateException.
        return App.instance?.storedPreferences?.currentHome(false)!!.let { home ->
            require(action.parameters.deviceId != null) { "DeviceId not received from the cloud!" }

            val virtualDevice = home.device(action.parameters.deviceId)
            requireNotNull(virtualDevice) { "Device not found in home!" }

            virtualDevice.wifiDevice
        } ?: throw IllegalStateException("Device could not be found!")
    }
}
