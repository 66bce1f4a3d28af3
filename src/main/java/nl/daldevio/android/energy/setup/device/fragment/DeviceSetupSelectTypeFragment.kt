/*
 * Shows a grid of device types the user can pick from to start adding a device to the current
 * home. onViewCreated sets up a grid whose column count comes from the screen width, and each
 * onResume rebuilds every section through reloadSections and getSections. Each button calls a
 * try-start method that records the type on viewModel.addingDeviceType. It then checks a device
 * limit, an EnergyPlus subscription or a Home Connect login before handing off to
 * deviceSetupActivity. The inverter path keeps the chosen type in energyPlusAddDeviceType between
 * the subscription check and the addSolarInverter callback, which clears it.
 */
package nl.daldevio.android.energy.setup.device.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mva3.adapter.ItemSection
import mva3.adapter.Section
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.IsIntegrationLoginQuery
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.io.RedirectTarget
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.settings.energyplus.EnergyPlus
import nl.daldevio.android.energy.settings.energyplus.EnergyPlusFeature
import nl.daldevio.android.energy.settings.energyplus.createEnergyPlusContract
import nl.daldevio.android.energy.setup.device.adapter.SelectDeviceButtonBinder
import nl.daldevio.android.energy.setup.device.adapter.SelectDeviceHeaderBinder
import nl.daldevio.android.energy.setup.device.model.AddDeviceType
import nl.daldevio.android.energy.type.IntegrationType
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.hw.ui.activity.asListSection
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.networking.api.config.ConfigurationApi

class DeviceSetupSelectTypeFragment : BaseDeviceSetupFragment() {
    @DrawableRes override val iconRes = R.drawable.ic_cross
    @StringRes override val titleRes = R.string.setup_device_select_type_title

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.fragment_setup_device_select_type, container, false)

    /**
     * Lazy, so requireContext runs on first access, which is in onViewCreated once the fragment is
     * attached. Button rows get the list decorator; headers are registered without it.
     */
    val sectionAdapter by lazy {
        SectionAdapter(requireContext()).apply {
            registerBindersWithListDecorator(SelectDeviceButtonBinder())

            registerItemBinders(SelectDeviceHeaderBinder())
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)

        val columnWidthDp = 180
        // Columns are whole multiples of 180dp of screen width. For example, 411dp gives 2
        // columns, and 170dp gives 0, which is raised to 1 so the grid always has a column.
        val columns = (recyclerView.context.resources.configuration.screenWidthDp / columnWidthDp).coerceAtLeast(1)
        val layoutManager = GridLayoutManager(requireContext(), columns)
        // The adapter and its span-size lookup get the same column count as the layout manager, so
        // sections size themselves against the real grid.
        sectionAdapter.setSpanCount(columns)
        layoutManager.spanSizeLookup = sectionAdapter.getSpanSizeLookup()
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = sectionAdapter
    }

    override fun onResume() {
        super.onResume()

        // Rebuilding on every resume re-evaluates the feature-gated device list each time the
        // screen returns.
        reloadSections()
    }

    override fun toolbarTitle(): String = getString(titleRes)

    fun reloadSections() {
        // Clearing first keeps repeated resumes from stacking duplicate sections; the full-data
        // notify then redraws everything.
        sectionAdapter.removeAllSections()
        getSections().forEach(sectionAdapter::addSection)
        sectionAdapter.notifyDataSetChanged()
    }

    /**
     * Order is the shop row, then DaldeVio, inverter and other groups, each a header followed by
     * one section per device type.
     */
    fun getSections(): List<Section> =
        buildList {
            add(
                listOf(
                    RowModel(
                        drawableRes = R.drawable.ic_shop,
                        titleRes = R.string.button_shop_no_device,
                        accessory =
                            ChevronAccessory(
                                clickListener = {
                                    goToShopWebsite()
                                },
                            ),
                    ),
                ).asListSection().apply {
                    setSpanCount(1)
                },
            )

            // DaldeVio DEVICES
            add(getHeaderSection(R.string.device_setup_select_type_header_daldevio))
            addAll(
                GroupedDeviceTypes.daldeVioDevices().map {
                    // Each device type is its own section whose button sends the type to
                    // tryStartAddingDaldevioDevice.
                    ItemSection(SelectDeviceButtonBinder.ViewModel(it, onSelect = ::tryStartAddingDaldevioDevice))
                },
            )

            // Inverters
            add(getHeaderSection(R.string.device_setup_select_type_header_inverters))
            addAll(
                GroupedDeviceTypes.inverters.map {
                    ItemSection(SelectDeviceButtonBinder.ViewModel(it, onSelect = ::tryStartAddingInverter))
                },
            )

            // Other
            add(getHeaderSection(R.string.device_setup_select_type_header_other))
            addAll(
                GroupedDeviceTypes.homeConnect.map {
                    // Home Connect buttons also carry a description string, passed positionally
                    // before the select handler.
                    ItemSection(
                        SelectDeviceButtonBinder.ViewModel(
                            it,
                            R.string.device_setup_select_type_home_connect_description,
                            ::tryStartAddingHomeConnect,
                        ),
                    )
                },
            )
        }

    private fun getHeaderSection(
        @StringRes stringRes: Int,
    ) = ItemSection(SelectDeviceHeaderBinder.ViewModel(stringRes)).apply {
        setSpanCount(1)
    }

    private fun goToShopWebsite() {
        deviceSetupActivity.launchOperation(false, false) {
            Redirect.redirectToTarget(RedirectTarget.ShopUrlDevices.value)
        }
    }

    private fun tryStartAddingDaldevioDevice(deviceType: AddDeviceType) {
        viewModel.addingDeviceType = deviceType

        deviceSetupActivity.launchOperation {
            // The non-null assertion throws if there is no App instance, no stored preferences or
            // no current home.
            val currentHome = App.instance?.storedPreferences?.currentHome(false)!!
            // Counts the home's existing devices that share this type's wifi device type.
            val currentNumberOfDevices = currentHome.devicesOfType(deviceType.wifiDeviceType.jsonValue).size

            // A P1 dongle is blocked once one exists, and a battery once four exist. For example,
            // 3 batteries lets the setup start, but 4 shows the limit dialog. Every other type
            // goes straight to setup.
            when {
                deviceType == AddDeviceType.P1Dongle && currentNumberOfDevices > 0 ->
                    deviceSetupActivity.showDialog(R.string.dialog_p1dongle_limit_reached_title, R.string.dialog_p1dongle_limit_reached_message, R.string.close, R.string.empty)
                deviceType == AddDeviceType.Battery && currentNumberOfDevices >= 4 ->
                    deviceSetupActivity.showDialog(R.string.battery_setup_max_batteries_title, R.string.battery_setup_max_batteries_message, R.string.close, R.string.empty)
                else -> deviceSetupActivity.startSetupForDevice(deviceType.wifiDeviceType)
            }
        }
    }

    private fun tryStartAddingInverter(deviceType: AddDeviceType) {
        viewModel.addingDeviceType = deviceType
        checkEnergyPlusForSolarInverter(deviceType)
    }

    private var energyPlusAddDeviceType: AddDeviceType? = null

    /**
     * The type is stored before the check because the contract callback only receives a boolean.
     */
    private fun checkEnergyPlusForSolarInverter(deviceType: AddDeviceType) {
        energyPlusAddDeviceType = deviceType
        EnergyPlus.checkSubscription(
            this@DeviceSetupSelectTypeFragment.requireActivity(),
            addSolarInverter,
            EnergyPlusFeature.SolarInverters,
        )
    }

    private fun tryStartAddingHomeConnect(deviceType: AddDeviceType) {
        viewModel.addingDeviceType = deviceType

        deviceSetupActivity.launchOperation(false) {
            // Comparing with true sends a null result, such as a missing home or integration, to
            // the login setup path, the same as false.
            if (GraphQLRepository.isHomeConnectLogin(deviceType) == true) {
                deviceSetupActivity.homeConnectAddDevice(deviceType)
            } else {
                deviceSetupActivity.startSetupForHomeConnect(deviceType)
            }
        }
    }

    /**
     * Declared as a GraphQLRepository extension so performQuery runs on the repository object.
     */
    private suspend fun GraphQLRepository.isHomeConnectLogin(deviceType: AddDeviceType): Boolean? {
        val integrationType =
            when (deviceType) {
                // Only HomeConnect maps to a real integration type; every other type is queried as
                // UNKNOWN__.
                AddDeviceType.HomeConnect -> IntegrationType.HOME_CONNECT
                else -> IntegrationType.UNKNOWN__
            }

        // Throws if no current home id is stored.
        val currentHomeId = App.instance?.storedPreferences?.currentHomeId!!
        val query = IsIntegrationLoginQuery(homeId = currentHomeId, type = integrationType)
        val response = performQuery(query)

        return response.home?.integration?.isActivated
    }

    private fun startAddingSolarInverter(deviceType: AddDeviceType) {
        deviceSetupActivity.startSetupForInverter(deviceType)
    }

    /**
     * Created as a property so it exists before checkEnergyPlusForSolarInverter passes it on. A
     * false result starts nothing. The stored type is cleared after every result, so a later
     * result cannot reuse a stale type.
     */
    private val addSolarInverter =
        createEnergyPlusContract { isResult ->
            if (isResult) {
                energyPlusAddDeviceType?.let {
                    startAddingSolarInverter(it)
                }
            }
            energyPlusAddDeviceType = null
        }

    private object GroupedDeviceTypes {
        /**
         * A function rather than a value, so the thermohygro feature check is read again on every
         * section rebuild.
         */
        fun daldeVioDevices(): List<AddDeviceType> =
            buildList {
                add(AddDeviceType.P1Dongle)
                add(AddDeviceType.EnergySocket)
                add(AddDeviceType.Battery)
                add(AddDeviceType.Display)
                add(AddDeviceType.WaterMeter)

                // The thermohygrometer is listed only when the configuration's feature set
                // contains this flag.
                if (ConfigurationApi.features.contains("thermohygro")) {
                    add(AddDeviceType.Thermohygrometer)
                }

                add(AddDeviceType.OnePhase)
                add(AddDeviceType.ThreePhase)
            }

        /**
         * The list order here is the order the inverter buttons appear on screen.
         */
        val inverters: List<AddDeviceType> =
            listOf(
                AddDeviceType.ApSystems,
                AddDeviceType.Enphase,
                AddDeviceType.GoodWe,
                AddDeviceType.Growatt,
                AddDeviceType.Huawei,
                AddDeviceType.Sma,
                AddDeviceType.SolarEdge,
                AddDeviceType.Solax,
                AddDeviceType.Solis,
            )

        val homeConnect: List<AddDeviceType> =
            listOf(
                AddDeviceType.HomeConnect,
            )
    }
}
