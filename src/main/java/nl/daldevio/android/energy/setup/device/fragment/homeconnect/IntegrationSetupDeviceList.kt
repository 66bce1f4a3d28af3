/*
 * Lets the user choose which Home Connect devices are linked to the current home. On view creation
 * it loads the integration through GraphQL and fills availableDeviceList. It also records the
 * identifiers linked at load time in both oudSelectedDeviceIdentifier and
 * newLinkedDeviceIdentifier. Taps on list rows change only newLinkedDeviceIdentifier. The main
 * button runs addDevice and, only if that succeeds, removeDevice; each sends one mutation per
 * identifier in the difference between the two lists, and then the completion screen opens.
 */
package nl.daldevio.android.energy.setup.device.fragment.homeconnect

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.AddIntegrationDeviceMutation
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.IntegrationsListQuery
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.RemoveIntegrationDeviceMutation
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.setup.device.adapter.AvailableDevices
import nl.daldevio.android.energy.setup.device.adapter.HomeConnectDevice
import nl.daldevio.android.energy.setup.device.adapter.IntegrationSelectAdapter
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment
import nl.daldevio.android.energy.setup.device.fragment.DeviceSetupCompleteFragment
import nl.daldevio.android.energy.setup.device.model.AddDeviceType
import nl.daldevio.android.energy.type.IntegrationDeviceAddInput
import nl.daldevio.android.energy.type.IntegrationDeviceRemoveInput
import nl.daldevio.android.energy.type.IntegrationType

class IntegrationSetupDeviceList : BaseDeviceSetupFragment() {

  private var profileView: RecyclerView? = null
  private var profileAdapter: IntegrationSelectAdapter? = null
  /**
   * Appended to in onViewCreated from the fetched integration; availableDevices exposes it, and
   * the click listener indexes into it by adapter position.
   */
  private val availableDeviceList = mutableListOf<AvailableDevices>()
  /**
   * Identifiers that were linked when the list was loaded; row taps never change it, so it is the
   * baseline that addDevice and removeDevice compare against.
   */
  private val oudSelectedDeviceIdentifier = mutableListOf<String>()
  /**
   * Current selection: starts equal to oudSelectedDeviceIdentifier and is then edited by
   * onClickListener as rows are toggled.
   */
  private val newLinkedDeviceIdentifier = mutableListOf<String>()

  companion object {
    // Puts the platform in the arguments bundle under the "platform" key, where it survives
    // fragment recreation; this class itself never reads it and uses HOME_CONNECT everywhere.
    fun createInstance(platform: IntegrationType): IntegrationSetupDeviceList {
      val fragment = IntegrationSetupDeviceList()
      val bundle = Bundle().apply {
        putSerializable("platform", platform)
      }
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun toolbarTitle(): String {
    return ""
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.integration_device_list, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Loading and all view setup run in this one coroutine, so the identifier lists are filled
    // before the texts, listeners and adapter are set.
    lifecycleScope.launch {
      var integration: IntegrationsListQuery.Data.Home.Integration? = null
      // A null result skips the loop and leaves the lists empty, so the page falls through to the
      // no-device texts below.
      fetchDeviceList()?.let { deviceList ->
        integration = deviceList
        deviceList.availableDevices?.let {
          it.forEach { device ->
            val addedDevice =
              AvailableDevices(device.name, device.identifier, device.type, device.brand, device.model, device.isLinked, device.isOnline)
            availableDeviceList.add(addedDevice)
            // A device linked on the server goes into both lists, so with no taps the lists are
            // equal and neither addDevice nor removeDevice sends anything.
            if (device.isLinked) {
              oudSelectedDeviceIdentifier.add(device.identifier)
              newLinkedDeviceIdentifier.add(device.identifier)
            }
          }
        }
      }
      // INIT
      val device = HomeConnectDevice(
        integration?.name,
        IntegrationType.HOME_CONNECT,
        integration?.isActivated,
        integration?.description,
        availableDevices
      ).apply {
        // Only an explicit false opens the login page; when the fetch returned null, isActivated
        // is null and no navigation happens. The setup of this page continues after the call
        // either way.
        if (integration?.isActivated == false) {
          // GO to enable page
          navigateToHomeConnectLogin()
        }
      }
      // VIEW
      if (availableDevices.isEmpty()) {
        // With no devices, the secondary button stays visible so the integration can be removed,
        // and the main button just moves on.
        title?.text = getString(R.string.home_connect_no_device_title)
        description?.text = getString(R.string.home_connect_no_device_message)
        button?.text = getString(R.string.next)
        buttonSecondary?.text = getString(R.string.remove_home_connect)
      } else {
        title?.text = getString(R.string.home_connect_title)
        description?.visibility = View.GONE
        button?.text = getString(R.string.continue_text)
        buttonSecondary?.visibility = View.GONE
      }

      // ACTIONS
      button?.setOnClickListener {
        // With no devices there is nothing to sync, so no mutation is sent.
        if (device.availableDevices.isEmpty()) {
          navigateToNextScreen()
        } else {
          // Adds run first, removeDevice runs only when every add succeeded, and navigation
          // happens only when both return true. Example: loaded linked [A, B] and selection [B, C]
          // lead addDevice to send C and removeDevice to send A.
          lifecycleScope.launch {
            if (addDevice()) {
              if (removeDevice()) {
                navigateToNextScreen()
              }
            }
          }
        }
      }
      // Removal happens only through the confirm dialog, which receives logoutHomeConnect as its
      // callback.
      buttonSecondary?.setOnClickListener {
        showDialog(
          R.string.dialog_remove_home_connect_confirm_title,
          R.string.dialog_remove_home_connect_confirm_message,
          R.string.yes,
          R.string.no,
          { logoutHomeConnect() }
        )
      }

      profileView = view.findViewById(R.id.recyclerView)
      // Connect a layout manager
      val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
      profileView?.itemAnimator = null
      profileView?.layoutManager = linearLayoutManager
      // The adapter starts with the already linked devices selected, which matches the initial
      // newLinkedDeviceIdentifier.
      profileAdapter = IntegrationSelectAdapter(device, device.availableDevices.filter { it.isLinked == true }.toMutableList(), onClickListener)
      profileView?.adapter = profileAdapter
    }
  }
  /**
   * Returns the backing list itself, not a copy, so it reflects every later addition.
   */
  val availableDevices: List<AvailableDevices>
    get() = availableDeviceList

  private fun logoutHomeConnect() {
    lifecycleScope.launch {
      viewModel.deActivatedHomeConnect()
      // RESULT_OK is set after deActivatedHomeConnect returns, and the whole activity is closed
      // instead of loading another fragment.
      requireActivity().setResult(Activity.RESULT_OK)
      requireActivity().finish()
    }
  }

  /**
   * The row's adapter position is used as an index into availableDevices, with 0 used when
   * profileView is null. Tapping a selected row unselects it and drops its identifier from
   * newLinkedDeviceIdentifier; tapping any other row selects it and appends the identifier.
   */
  private val onClickListener: View.OnClickListener = View.OnClickListener { view ->
    val itemPosition: Int = profileView?.getChildAdapterPosition(view) ?: 0
    if (profileAdapter?.isSelected(availableDevices[itemPosition]) == true) {
      profileAdapter?.deleteItem(availableDevices[itemPosition])
      newLinkedDeviceIdentifier.remove(availableDevices[itemPosition].identifier)
    } else {
      profileAdapter?.selectItem(availableDevices[itemPosition])
      newLinkedDeviceIdentifier.add(availableDevices[itemPosition].identifier)
    }
  }
  /**
   * Sends a remove for each identifier that was linked at load time but is no longer selected.
   */
  suspend fun removeDevice(): Boolean {
    val devices = mutableListOf<String>()
    if (oudSelectedDeviceIdentifier.isEmpty()) {
      return true
    }
    // Computes oudSelectedDeviceIdentifier minus newLinkedDeviceIdentifier by comparing every pair
    // of entries.
    oudSelectedDeviceIdentifier.forEach { identifier ->
      var add = true
      newLinkedDeviceIdentifier.forEach { linked ->
        if (identifier == linked) {
          add = false
        }
      }
      if (add) {
        devices.add(identifier)
      }
    }
    // Everything that was loaded as linked is still selected, so nothing is removed.
    if (devices.isEmpty()) {
      return true
    }

    // Stops at the first failed response and shows its message; identifiers removed before that
    // stay removed, and the caller then does not navigate.
    devices.forEach {
      val response = GraphQLRepository.mutationIntegrationRemoveDevice(listOf(it))
      if (!response.isSuccessful) {
        showDialog(
          getString(R.string.error),
          response.message,
          getString(R.string.try_again),
          getString(R.string.cancel)
        )
        return false
      }
    }
    return true
  }

  /**
   * The !! requires a stored current home id and throws when none is stored; the mutation is sent
   * through the repository's performMutation.
   */
  private suspend fun GraphQLRepository.mutationIntegrationRemoveDevice(deviceList: List<String>):
    RemoveIntegrationDeviceMutation.Data.Home.Integration.RemoveDevice {
    val homeId = App.instance?.storedPreferences?.currentHomeId
    val response = performMutation(RemoveIntegrationDeviceMutation(homeId!!, IntegrationType.HOME_CONNECT, IntegrationDeviceRemoveInput(deviceList)))
    return response.home.integration.removeDevice
  }

  /**
   * Mirror of removeDevice: sends one add per selected identifier that was not linked at load
   * time, and returns false after the first failure, which also keeps removeDevice from running.
   */
  suspend fun addDevice(): Boolean {
    val devices = mutableListOf<String>()
    newLinkedDeviceIdentifier.forEach { identifier ->
      var add = true
      oudSelectedDeviceIdentifier.forEach { selected ->
        if (selected == identifier) {
          add = false
        }
      }
      if (add) {
        devices.add(identifier)
      }
    }
    if (devices.isEmpty()) {
      return true
    }

    devices.forEach {
      val response = GraphQLRepository.mutationIntegrationAddDevice(listOf(it))
      // A null addDevice payload counts as success, and the loop moves on to the next identifier.
      if (response != null) {
        if (!response.isSuccessful) {
          showDialog(
            getString(R.string.error),
            response.message,
            getString(R.string.try_again),
            getString(R.string.cancel)
          )
          return false
        }
      }
    }
    return true
  }

  private suspend fun GraphQLRepository.mutationIntegrationAddDevice(deviceList: List<String>):
    AddIntegrationDeviceMutation.Data.Home.Integration.AddDevice? {
    val homeId = App.instance?.storedPreferences?.currentHomeId
    val response = performMutation(AddIntegrationDeviceMutation(homeId!!, IntegrationType.HOME_CONNECT, IntegrationDeviceAddInput(deviceList)))
    return response.home.integration.addDevice
  }

  /**
   * Runs performQuery with the current home id and returns an integration of that home, or null
   * when home or integrations is null.
   */
  private suspend fun fetchDeviceList(): IntegrationsListQuery.Data.Home.Integration? {
    return GraphQLRepository.mutationIntegrationDeviceList()
  }

  private suspend fun GraphQLRepository.mutationIntegrationDeviceList(): IntegrationsListQuery.Data.Home.Integration? {
    val homeId = App.instance?.storedPreferences?.currentHomeId
    val response = performQuery(IntegrationsListQuery(homeId!!))
    // first() needs a non-empty integrations list and throws NoSuchElementException on an empty
    // one; whichever integration comes first is the one used.
    return response.home?.integrations?.first()
  }

  private fun navigateToHomeConnectLogin() {
    // Replaces this page with IntegrationStartSetupFragment through deviceSetupActivity.
    deviceSetupActivity.loadDeviceSetupFragment(IntegrationStartSetupFragment())
  }

  fun navigateToNextScreen() {
    // Stores HomeConnect as the added device type in the shared viewModel before the completion
    // fragment is loaded.
    viewModel.addingDeviceType = AddDeviceType.HomeConnect
    deviceSetupActivity.loadDeviceSetupFragment(DeviceSetupCompleteFragment())
  }
}
