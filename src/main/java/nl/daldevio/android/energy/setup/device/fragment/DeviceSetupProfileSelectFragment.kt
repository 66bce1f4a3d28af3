/*
 * Lets the user pick a power profile for the device being set up, commits the choice and then
 * opens the naming screen. onViewCreated sets the title and list, then calls loadData. The
 * adapter's click callback marks the item and calls saveSelection. loadData copies source
 * identifiers into the base fragment's viewModel and fills the adapter. On failure its dialog
 * offers a retry or falls back to an "Other" profile, while saveSelection's failure dialog only
 * offers a retry.
 */
package nl.daldevio.android.energy.setup.device.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.graphql.extensions.ProfileSelectionInformation
import nl.daldevio.android.energy.setup.device.activity.DeviceSetupActivity
import nl.daldevio.android.energy.setup.device.adapter.ProfileSelectAdapter
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.PowerProfile
import nl.daldevio.android.energy.utilities.launchGraphQLOperation

class DeviceSetupProfileSelectFragment : BaseDeviceSetupFragment() {
    private val TAG = DeviceSetupProfileSelectFragment::class.java.simpleName

    private val profileSelectViewModel: DeviceSetupProfileSelectViewModel by viewModels()
    private var loadingBar: ProgressBar? = null
    private var profileView: RecyclerView? = null
    private var profileAdapter: ProfileSelectAdapter? = null

    override val hasBackButton: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_setup_device_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the title view is null nothing is set; otherwise the text is formatted with the
        // required type's localized name.
        title?.text = title?.let { titleView ->
            titleView.context?.getString(R.string.setup_device_profile_title, viewModel.requiredType.localizedName)
        }

        loadingBar = view.findViewById(R.id.loadingBar)
        profileView = view.findViewById(R.id.recyclerView)

        val linearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        // With no item animator, selection changes redraw without change animations.
        profileView?.itemAnimator = null
        profileView?.layoutManager = linearLayoutManager

        profileAdapter = ProfileSelectAdapter(emptyList(), null){ profile ->
            profileAdapter?.selectItem(profile)
            saveSelection(profile)
        }.also {
            profileView?.adapter = it
        }

        loadData()
    }

    private fun loadData() {
        (requireActivity() as DeviceSetupActivity).launchGraphQLOperation {
            loadingBar?.visibility = View.VISIBLE

            val result = runCatching {
                // A null device identifier is sent as an empty string.
                profileSelectViewModel.fetch(viewModel.deviceIdentifier ?: "")
                viewModel.sourceIdentifier = profileSelectViewModel.getSourceIdentifier()
                viewModel.subGraphsSourceIdentifiers = profileSelectViewModel.getSubGraphSources()
                // The list is filled only after both identifiers are stored, and a throw at any
                // step skips the steps after it.
                profileAdapter?.updateItemList(profileSelectViewModel.selectableProfiles)
            }
            result.exceptionOrNull()?.let {
                it.printStackTrace()
                delay(500)
                showServerErrorDialog(it, {
                    loadData()
                }, {
                    // The fallback commits a fixed "Other" profile, which sets the device name and
                    // moves to the next screen.
                    saveSelection(ProfileSelectionInformation(displayString = "Other", icon = Icon.OTHER, enumConstant = PowerProfile.OTHER ))
                })
            }
            // The loading bar is hidden on both success and failure.
            loadingBar?.visibility = View.GONE
        }
    }

    private fun saveSelection(type: ProfileSelectionInformation) {
        lifecycleScope.launch {
            val result = runCatching {
                // Because the name is set before the commit, a retry sets it again.
                viewModel.deviceName = type.displayName
                profileSelectViewModel.commit(type, viewModel.deviceName)
                // Navigation sits inside runCatching, so a failure here also shows the retry
                // dialog.
                this@DeviceSetupProfileSelectFragment.navigateToNextScreen()
            }
            result.exceptionOrNull()?.let {
                it.printStackTrace()
                delay(500)
                showServerErrorDialog(it, {
                    saveSelection(type)
                }, null)
            }
        }
    }

    private fun navigateToNextScreen() {
        (requireActivity() as DeviceSetupActivity).loadDeviceSetupFragment(DeviceSetupAddNameFragment())
    }


}
