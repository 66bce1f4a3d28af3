/*
 * Shows the WiFi networks a device in setup can see, lets the user pick one, and moves setup to
 * the next step. The list arrives through the activity-scoped wifi view model's networks LiveData,
 * which is observed once the view exists; a refresh asks the connected device for a new list.
 * Picking a valid SSID stores it in the view model and opens the password step. When a stored
 * known network is among the results, selection is skipped once and the known-network step opens
 * instead. A fading progress bar marks loading, and its visibility also decides whether a refresh
 * may start.
 */
package nl.daldevio.android.energy.setup.device.fragment.wifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.activity.DeviceSetupActivity
import nl.daldevio.android.energy.setup.device.adapter.WifiNetworkSelectAdapter
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment
import nl.daldevio.android.energy.ui.showDialog
import nl.daldevio.android.hw.ui.view.animation.ViewAnimationHelper
import nl.daldevio.android.shared.util.toVisibleOrGone
import nl.daldevio.android.wifidevices.setup.DeviceSetup
import nl.daldevio.android.wifidevices.setup.models.WiFiScanResult

class DeviceSetupSelectNetworkFragment : BaseDeviceSetupFragment() {
    override val requireDeviceConnection: Boolean = true

    /**
     * Scoped to the activity, so the ssid and skippedKnownSsidSelection values set here are shared
     * with the other setup fragments of that activity.
     */
    private val wifiViewModel: DeviceSetupWiFiViewModel by activityViewModels()

    private lateinit var wifiNetworkView: RecyclerView
    private lateinit var wifiNetworkAdapter: WifiNetworkSelectAdapter
    private val TAG = DeviceSetupSelectNetworkFragment::class.java.simpleName
    override val hasMenuIcon: Boolean = true
    override val iconRes: Int = R.drawable.ic_cross
    override val titleRes: Int = R.string.setup_device_connected_header

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setup_device_select_network, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        wifiNetworkView = view.findViewById(R.id.recyclerView)

        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        wifiNetworkView.also {
            it.itemAnimator = null
            it.layoutManager = layoutManager
        }

        // show the loading indicator until the network list arrives
        toggleLoadingState(true)
        // The adapter starts empty; rows appear only when the networks observer or refreshNetworks
        // calls updateWiFiList.
        wifiNetworkAdapter = WifiNetworkSelectAdapter(
            requireActivity(),
            emptyList(),
            onWiFiSelected = { wifiSelected -> onWiFiSelected(wifiSelected) },
            onHiddenSelected = { onEnterHiddenSelected() }
        )
        wifiNetworkView.adapter = wifiNetworkAdapter

        // Assigned after the toggleLoadingState(true) call above; this works because
        // toggleLoadingState reads progressBar only in a callback posted 100 ms later.
        this.progressBar = view.findViewById(R.id.progressBar)

        buttonSecondary?.also { button ->
            button.setOnClickListener {
                // The dialog's positive button runs refreshNetworks; cancel just closes it.
                showDialog(
                    title = requireActivity().getString(R.string.setup_device_select_wifi_button),
                    message = requireActivity().getString(
                        R.string.setup_device_select_wifi_dialog_content,
                        deviceTypeName
                    ),
                    positive = requireActivity().getString(R.string.button_title_refresh),
                    negative = requireActivity().getString(R.string.cancel),
                    positiveAction = {
                        this.refreshNetworks()
                    }
                )
            }
        }

        wifiViewModel.networks.observe(viewLifecycleOwner, { networks ->
            wifiNetworkAdapter.updateWiFiList(networks)
            toggleLoadingState(false)
            // we skip SSID selection 1x, preprocessing known network if present
            val networkName = wifiViewModel.getBestStoredNetwork(networks.map { it.id })
            // The flag lives in the shared view model, so the automatic jump happens once per view
            // model; later list emissions leave the user on this screen even when a known network
            // is present.
            if (networkName != null && !wifiViewModel.skippedKnownSsidSelection) {
                wifiViewModel.skippedKnownSsidSelection = true
                wifiViewModel.ssid = networkName
                deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupConnectToKnownNetworkFragment())
            }
        })
    }

    private fun onWiFiSelected(wifiSelected: WiFiScanResult) {
        DeviceSetup.setupLog("User selected ${wifiSelected.id}")

        // validateSsid gives null for an acceptable SSID, so the let block stores it, opens the
        // password step and returns; a non-null error message falls through to the dialog below.
        val ssidError = wifiViewModel.validateSsid(wifiSelected.id) ?: let {
            wifiViewModel.ssid = wifiSelected.id
            deviceSetupActivity.loadDeviceSetupFragment(
                DeviceSetupPasswordWiFiFragment(),
            )
            return
        }

        this.showDialog(
            title = R.string.BA_device_setup_wifi_too_long_title,
            message = ssidError,
            positive = R.string.close,
            negative = R.string.empty,
        )
    }

    private fun onEnterHiddenSelected() {
        deviceSetupActivity.loadDeviceSetupFragment(
            DeviceSetupHiddenNetworkFragment(),
        )
    }

    fun refreshNetworks() {
        // A visible progress bar means a load is treated as running, so a second refresh is
        // ignored.
        if (progressBar?.visibility == View.VISIBLE) {
            return
        }

        toggleLoadingState(true)

        @Suppress("TooGenericExceptionThrown")
        lifecycleScope.launch {
            try {
                // With no device, nothing is fetched; a null network list keeps the current rows.
                // In both cases loading still ends at the bottom.
                viewModel.device.value?.let { device ->
                    val networks = device.listNetworks()
                    if (networks != null) {
                        wifiNetworkAdapter.updateWiFiList(networks)
                    }
                }
            } catch (error: Throwable) {
                error.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(error)
            }
            toggleLoadingState(false)
        }
    }

    private fun toggleLoadingState(show: Boolean) {
        // Runs 100 ms later and only if the view still exists. The fade is skipped when the bar
        // already has the wanted state, e.g. show = true with the bar already VISIBLE.
        view?.postDelayed({
            val isVisible = show.toVisibleOrGone
            if (progressBar?.visibility != isVisible) {
                ViewAnimationHelper.fadeViewBetweenVisibleAndGone(progressBar, show)
            }
        }, 100)
    }
}
