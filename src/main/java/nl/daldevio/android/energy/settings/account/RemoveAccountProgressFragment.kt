/*
 * Shows a progress screen while the account is deleted on the server, then clears the local
 * account state. Once the fragment is resumed, it sends the view model's prepared data and
 * password as a delete request. It polls the request once a second until the server reports it
 * complete. It then resets the preferences, EnergyPlus, the token and the home and Wi-Fi device
 * sources. On success the fragment finishes with Success; any thrown error is logged, sent to
 * Crashlytics and shown in a dialog that closes the fragment.
 */
package nl.daldevio.android.energy.settings.account

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.delay
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.AccountDeleteBody
import nl.daldevio.android.energy.io.sayonaraClient
import nl.daldevio.android.energy.settings.energyplus.EnergyPlus
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource

class RemoveAccountProgressFragment : BaseEnergyFragment() {

    override val layoutRes: Int = R.layout.fragment_base_progress

    /**
     * Scoped to the activity, so this instance is shared with the other fragments of the same
     * activity.
     */
    val viewModel: RemoveAccountViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.remove_account_progress_title)
        setDescription(
            StringBuilder(getString(R.string.remove_account_progress_message)).apply {
                // The marker is added only when the preference is explicitly true; if the App
                // instance or its preferences are null, the plain message is shown.
                if (App.instance?.storedPreferences?.devSimulateAccountDeletion == true) {
                    append("\n\n DRY RUN")
                }
            }.toString()
        )

        // This screen has no buttons, so it ends only through finishFragment.
        view.findViewById<ConstraintLayout>(R.id.buttonLayout)?.visibility = View.GONE

        // The work is suspended while the fragment is below RESUMED and is cancelled when its
        // lifecycle is destroyed.
        lifecycleScope.launchWhenResumed {
            activity.showProgressBar()
            // Both the request and every status call run inside runCatching, so a failure at any
            // step goes to onFailure and skips the local reset.
            runCatching {
                removeAccount()
                activity.hideProgressBar()
                finishFragment(FragmentResult.Success)
            }.onFailure {
                it.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(it)
                activity.hideProgressBar()
                (activity as DialogSupport).showErrorCloseDialog(
                    getString(R.string.remove_account_request_error_message),
                    getString(R.string.empty),
                    { finishFragment(FragmentResult.Close) }
                )
            }
        }
    }

    private suspend fun removeAccount() {

        // Without prepared data nothing is sent or reset, yet the caller still finishes with
        // Success.
        val prepareData = viewModel.preparedData ?: return

        // When simulating (or when no preferences are available), send an empty validationToken
        val isSimulation = App.instance?.storedPreferences?.devSimulateAccountDeletion != false
        val validationToken = if (isSimulation) "" else {
            "VALIDATION_TOKEN_PLACEHOLDER"
        }

        // permanentDeletion is true only when the preference is explicitly false.
        val dryRun = !isSimulation

        val deleteResponse = sayonaraClient.delete(
            AccountDeleteBody(
                accountUuid = prepareData.accountUuid,
                accountEmail = prepareData.accountEmail,
                verificationMethod = "password",
                password = viewModel.password ?: "",
                code = validationToken,
                permanentDeletion = dryRun
            )
        )

        // Poll the request status every second until the deletion is complete
        var deleteStatus = deleteResponse
        // If the first response is already complete, polling is skipped. Otherwise each status
        // call uses the requestLocation of the latest response, and the loop ends only on
        // completion or a thrown error.
        if (!deleteStatus.isComplete) {
            delay(1000L)
            while (true) {
                deleteStatus = sayonaraClient.status(deleteStatus.requestLocation)
                if (deleteStatus.isComplete) {
                    break
                } else {
                    delay(1000L)
                }
            }
        }

        // Reset all local settings
        App.instance?.storedPreferences?.clearAccountSettings()
        // These resets run only after the server has reported completion.
        EnergyPlus.reset()
        AppContext.tokenProvider.invalidateToken()
        VirtualHomeDataSource.reset()
        WiFiDeviceDataSource.reset()
    }
}
