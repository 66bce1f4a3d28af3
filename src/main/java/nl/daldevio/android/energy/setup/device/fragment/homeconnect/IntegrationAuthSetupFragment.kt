/*
 * Runs the Home Connect activation step of device setup and shows a waiting screen while it works.
 * When the host activity's intent carries both a code and a state extra, it sends them with the
 * current home id in an activation mutation. On success it moves on to the device list; on failure
 * it shows an error dialog. Without both extras, it runs a prepare mutation to get an activation
 * URL and opens that URL in the browser.
 */
package nl.daldevio.android.energy.setup.device.fragment.homeconnect

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import nl.daldevio.android.energy.ActivateIntegrationMutation
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.PrepareIntegrationMutation
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment
import nl.daldevio.android.energy.type.IntegrationActivateInput
import nl.daldevio.android.energy.type.IntegrationType
import nl.daldevio.android.energy.utilities.launchGraphQLOperation

class IntegrationAuthSetupFragment : BaseDeviceSetupFragment() {

    companion object {
        /**
         * These are the extra keys read from the host activity's intent, not from this fragment's
         * arguments.
         */
        const val HOME_CONNECT_CODE = "HOME_CONNECT_CODE"
        const val HOME_CONNECT_STATE = "HOME_CONNECT_STATE"

        /**
         * Stores the given platform in the arguments bundle under the key "platform".
         */
        fun createInstance(platform: IntegrationType): IntegrationAuthSetupFragment {
            return IntegrationAuthSetupFragment().apply {
                arguments = bundleOf("platform" to platform)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setup_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen takes no input here, so it hides the image and button and shows only texts
        // and a progress bar.
        image?.visibility = View.GONE
        title?.text = getString(R.string.home_connect_activating)
        subtitle?.text = getString(R.string.home_connext_subtitle)
        subtitle?.visibility = View.VISIBLE
        button?.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE

        // Both values come from the intent the host activity holds, so which branch runs depends
        // on how that activity was started.
        val homeConnectCode = deviceSetupActivity.intent?.getStringExtra(HOME_CONNECT_CODE)
        val homeConnectState = deviceSetupActivity.intent?.getStringExtra(HOME_CONNECT_STATE)

        // Both values must be non-null; if only one is present, the browser branch runs instead of
        // activation.
        if (homeConnectCode != null && homeConnectState != null) {
            tryIntegrationLogin(homeConnectCode, homeConnectState)
        } else {
            // No auth result yet: open the activation page in the browser
            deviceSetupActivity.launchGraphQLOperation {
                // Uses the activation URL returned by the prepare mutation, which is fetched
                // inside the same operation block before the browser is opened.
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getIntegrationUrl()))
                startActivity(browserIntent)
            }
        }
    }

    override fun toolbarTitle(): String {
        return ""
    }

    private fun tryIntegrationLogin(code: String, state: String) {
        deviceSetupActivity.launchGraphQLOperation {
            // The activate payload decides the outcome: isSuccessful leads to the next screen, and
            // otherwise its message becomes the dialog body.
            logInHomeConnect(code, state).let { response ->
                when {
                    response.isSuccessful -> {
                        navigateToNextScreen()
                    }

                    else -> {
                        showDialog(getString(R.string.error), response.message, getString(R.string.okay), "")
                    }
                }
            }
        }
    }

    private fun navigateToNextScreen() {
        deviceSetupActivity.loadDeviceSetupFragment(
            IntegrationSetupDeviceList()
        )
    }

    private suspend fun logInHomeConnect(code: String, state: String) =
        GraphQLRepository.mutationHomeConnectLogin(code, state)

    private suspend fun GraphQLRepository.mutationHomeConnectLogin(code: String, state: String) =
        performMutation(
            ActivateIntegrationMutation(
                homeId = App.instance?.storedPreferences?.currentHomeId!!,
                integrationType = IntegrationType.HOME_CONNECT,
                input = IntegrationActivateInput(
                    code = code,
                    state = state
                )
            )
        ).home.integration.activate

    private suspend fun getIntegrationUrl(): String {
        // The non-null assertion throws if the prepare result has no activationUrl.
        return GraphQLRepository.mutationIntegration(IntegrationType.HOME_CONNECT).activationUrl!!
    }

    private suspend fun GraphQLRepository.mutationIntegration(input: IntegrationType) =
        performMutation(
            PrepareIntegrationMutation(
                homeId = App.instance?.storedPreferences?.currentHomeId!!,
                integrationType = input
            )
        ).home.integration.prepareActivation

}
