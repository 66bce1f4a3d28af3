/*
 * Links the battery being set up to the home's main connection device, then sends the user on
 * according to the result. When the view is created, the continue button starts greyed out. One
 * coroutine runs the link mutation through GraphQLRepository, records the result code and the main
 * connection id, and then either enables the button or loads an error screen picked by
 * goToErrorScreen. A second, independent operation reads the battery's raw state and stores its
 * charge percentage in the shared view model. Both operations read viewModel.deviceIdentifier,
 * which earlier setup steps are expected to fill in.
 */
package nl.daldevio.android.energy.setup.device.fragment.battery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.LinkBatteryToControllerMutation
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.superDirectDeviceApiClient
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupCompleteFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupIncompleteFragment
import nl.daldevio.android.energy.type.LinkBatteryToControllerInput
import nl.daldevio.android.energy.type.LinkBatteryToControllerResultCode
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.energy.utilities.launchOperation

class DeviceSetupBatteryStep14LinkMainConnectionFragment : BaseDeviceSetupFragment() {

    /**
     * Stays null until linkBattery returns. The click listener only continues to the completion
     * screen while this is null or OK.
     */
    var linkingResult: LinkBatteryToControllerResultCode? = null
    /**
     * Filled from the mutation payload even when the code is a failure, because the
     * update-required screen receives it. It is null when there is no payload.
     */
    private var mainConnectionId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setup_battery_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        image?.setImageResource(R.drawable.image_setup_device_battery_connect_p1)
        title?.setText(R.string.device_setup_battery_connecting_to_P1)
        description?.setText(R.string.device_setup_battery_connecting_to_p1_description)
        button?.apply {
            setBackgroundResource(R.drawable.primary_button_background_disabled)
            setTextColor(ContextCompat.getColor(deviceSetupActivity, R.color.black))

            setOnClickListener {
                // do not proceed if there was an error
                if (linkingResult == null || linkingResult == LinkBatteryToControllerResultCode.OK) {
                    // Proceed to the next screen
                    deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupCompleteFragment())
                }
            }
            // Must come after setOnClickListener, because that call makes the view clickable
            // again. Until the link succeeds, taps are ignored.
            isClickable = false
        }

        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)

        deviceSetupActivity.launchGraphQLOperation(showProgress = false) {
            progressBar?.visibility = View.VISIBLE
            // A null code, meaning no payload, falls into the else branch, and goToErrorScreen
            // maps it to UNKNOWN_ERROR.
            linkingResult = linkBattery()
            when (linkingResult) {
                LinkBatteryToControllerResultCode.OK -> {
                    button?.setBackgroundResource(R.drawable.primary_button_borderless_background_selector)
                    button?.setTextColor(ContextCompat.getColor(deviceSetupActivity, R.color.white))
                    button?.isClickable = true
                }
                else -> {
                    goToErrorScreen()
                }
            }
            // Reached in both branches. On failure this happens after the error fragment has
            // already been requested.
            progressBar?.visibility = View.INVISIBLE
        }

        // Fetch the state of the battery to store the charge percentage
        deviceSetupActivity.launchOperation(showProgress = false) {
            // With no battery identifier, the charge lookup is skipped and batteryChargePercentage
            // keeps its earlier value.
            val batteryDeviceIdentifier = viewModel.deviceIdentifier ?: return@launchOperation
            val batteryState = superDirectDeviceApiClient.requestRawDeviceState(batteryDeviceIdentifier)
            // Stores the string form of the value under the state_of_charge_pct key.
            viewModel.batteryChargePercentage = batteryState["state_of_charge_pct"].toString()
        }
    }

    suspend fun linkBattery(): LinkBatteryToControllerResultCode? {
        // If the battery ID is null, we cannot proceed to link
        val batteryId = viewModel.deviceIdentifier ?: return LinkBatteryToControllerResultCode.BATTERY_NOT_FOUND

        val linkInput = LinkBatteryToControllerInput(
            batteryDeviceIdentifier = batteryId
        )

        // Perform the GraphQL mutation to link the battery to the controller
        val result = linkBatteryToController(GraphQLRepository, linkInput)
        // Recorded before the code is checked, so the update-required path can use it after a
        // failed link.
        mainConnectionId = result?.mainConnectionDeviceIdentifier

        return result?.code
    }

    fun goToErrorScreen() {
        // Picks the next screen from linkingResult, so linkBattery must have set it first.
        val fragment =
            when (linkingResult) {
                // Leaves without loading anything, since a successful link is continued through
                // the button instead.
                LinkBatteryToControllerResultCode.OK -> return
                LinkBatteryToControllerResultCode.HOME_LACKS_MAIN_CONNECTION_DEVICE -> (DeviceSetupIncompleteFragment())
                // Three distinct battery failures collapse into the single BATTERY_OFFLINE user
                // error.
                LinkBatteryToControllerResultCode.BATTERY_OFFLINE,
                LinkBatteryToControllerResultCode.BATTERY_UNRESPONSIVE,
                LinkBatteryToControllerResultCode.BATTERY_UNREACHABLE -> (DeviceSetupBatteryStep14_3ShowRetryableError.createInstance(
                    UserErrorType.BATTERY_OFFLINE
                ))

                // Offline controller maps to its own user error, separate from connection
                // failures.
                LinkBatteryToControllerResultCode.CONTROLLER_OFFLINE ->
                    DeviceSetupBatteryStep14_3ShowRetryableError.createInstance(UserErrorType.CONTROLLER_OFFLINE)

                // Both a failed battery-to-controller connection and an unreachable controller are
                // shown as CONTROLLER_CONNECTION_FAILED.
                LinkBatteryToControllerResultCode.BATTERY_CONTROLLER_CONNECTION_FAILED,
                LinkBatteryToControllerResultCode.CONTROLLER_UNREACHABLE ->
                    DeviceSetupBatteryStep14_3ShowRetryableError.createInstance(UserErrorType.CONTROLLER_CONNECTION_FAILED)

                // Either an outdated firmware or unsupported user management leads to the update
                // screen, which receives mainConnectionId even when it is null.
                LinkBatteryToControllerResultCode.CONTROLLER_FIRMWARE_OUTDATED,
                LinkBatteryToControllerResultCode.CONTROLLER_USER_MANAGEMENT_UNSUPPORTED ->
                    DeviceSetupBatteryStep14_1UpdateRequired.createInstance(
                        UserErrorType.CONTROLLER_UPDATE_REQUIRED,
                        mainConnectionId
                    )

                else ->
                    DeviceSetupBatteryStep14_3ShowRetryableError.createInstance(UserErrorType.UNKNOWN_ERROR)
            }
        deviceSetupActivity.loadDeviceSetupFragment(fragment)
    }

    private suspend fun linkBatteryToController(repo: GraphQLRepository, input: LinkBatteryToControllerInput):
            LinkBatteryToControllerMutation.Data.Home.LinkBatteryToController? {
        // The mutation is scoped to the current home id read from stored preferences.
        val mutation = LinkBatteryToControllerMutation(
            homeId = App.instance?.storedPreferences?.currentHomeId!!,
            input = input
        )
        // A missing link payload yields null.
        return repo.performMutation(mutation).home.linkBatteryToController
    }
}
