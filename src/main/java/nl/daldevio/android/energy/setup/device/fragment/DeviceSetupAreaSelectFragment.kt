/*
 * Shows a list of areas for the device being set up and saves the one the user picks. When the
 * view is created, the fragment sets up the list adapter and starts loadData. loadData fetches the
 * areas through areaSelectViewModel, copies the source identifiers into the shared setup
 * viewModel, and fills the list. Tapping an item marks it as selected and calls saveSelection,
 * which stores the name, commits the choice and then opens the naming screen. If either step
 * fails, a server error dialog appears after a short delay and offers a retry.
 */
package nl.daldevio.android.energy.setup.device.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.graphql.extensions.ProfileSelectionInformation
import nl.daldevio.android.energy.setup.device.adapter.ProfileSelectAdapter
import nl.daldevio.android.energy.type.Area
import nl.daldevio.android.energy.type.Icon

class DeviceSetupAreaSelectFragment : BaseDeviceSetupFragment() {
    private val TAG = "DeviceSetupProfileSelectFragment"

    override val hasBackButton: Boolean
        get() = false

    private var loadingBar: ProgressBar? = null
    private var areaView: RecyclerView? = null
    private var areaAdapter: ProfileSelectAdapter? = null

    private val areaSelectViewModel: DeviceSetupAreaSelectViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_setup_device_profile, container, false)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title?.text = title?.context?.getString(R.string.area_select_title, viewModel.requiredType.localizedName)

        loadingBar = view.findViewById(R.id.loadingBar)

        areaView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // With no item animator, the list does not animate changes when selectItem redraws the
        // selected item.
        areaView?.itemAnimator = null
        areaView?.layoutManager = layoutManager

        // The adapter starts with an empty list; loadData fills it once the fetch succeeds.
        areaAdapter = ProfileSelectAdapter(emptyList(), null) { area ->
            areaAdapter?.selectItem(area)
            saveSelection(area)
        }
        areaView?.adapter = areaAdapter

        loadData()
    }

    private fun loadData() {
        // This block runs only while the fragment is resumed, and it suspends again whenever the
        // fragment is paused.
        lifecycleScope.launchWhenResumed {
            loadingBar?.visibility = View.VISIBLE

            runCatching {
                // If there is no device identifier, an empty string is sent instead; saveSelection
                // does the same.
                areaSelectViewModel.fetch(viewModel.deviceIdentifier ?: "")

                viewModel.sourceIdentifier = areaSelectViewModel.getSourceIdentifier()
                viewModel.subGraphsSourceIdentifiers = areaSelectViewModel.getSubGraphSources()
                areaAdapter?.updateItemList(areaSelectViewModel.selectableAreas)
            }.onFailure { throwable ->
                throwable.printStackTrace()
                delay(500)
                showServerErrorDialog(
                        throwable,
                        { loadData() },
                        {
                            // Instead of retrying, the user can save a fixed "Other" area, which
                            // lets setup continue without the fetched list.
                            saveSelection(ProfileSelectionInformation(displayString = "Other", icon = Icon.OTHER, enumConstant = Area.OTHER))
                        }
                )


            }

            // The loading bar is hidden after both success and a handled failure.
            loadingBar?.visibility = View.GONE
        }

    }

    private fun saveSelection(type: ProfileSelectionInformation) {
        lifecycleScope.launch {

            runCatching {
                // The name is stored before the commit, so it stays set even if the commit throws.
                viewModel.deviceName = type.displayName

                areaSelectViewModel.commit(type, viewModel.deviceIdentifier ?: "")
                // Navigation happens only after the commit returns without an exception.
                navigateToNextScreen()

            }.onFailure { e ->
                e.printStackTrace()
                delay(500)

                // Retry runs the whole save again with the same selection, and the dialog offers
                // no other option.
                showServerErrorDialog(
                        e,
                        { saveSelection(type) },
                        null
                )
            }

        }


    }

    private fun navigateToNextScreen() {
        deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupAddNameFragment())
    }
}
