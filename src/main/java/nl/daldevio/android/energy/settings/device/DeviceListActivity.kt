/*
 * Builds the home's device list. Each device from the view model becomes one row, with an icon and
 * a target screen chosen by its kind, and a final row starts device setup. Every row opens its
 * screen through one shared result launcher. That launcher turns any child's RESULT_OK into this
 * activity's own RESULT_OK. The section adapter is created lazily on first use, with a single row
 * binder registered on it.
 */
package nl.daldevio.android.energy.settings.device

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import mva3.adapter.ListSection
import mva3.adapter.Section
import nl.daldevio.android.energy.HomeDeviceListQuery
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.iconResource
import nl.daldevio.android.energy.io.graphql.extensions.iconResource
import nl.daldevio.android.energy.settings.device.integration.IntegrationSettingsActivity
import nl.daldevio.android.energy.settings.device.inverter.InverterSettingsActivity
import nl.daldevio.android.energy.setup.device.activity.DeviceSetupActivity
import nl.daldevio.android.energy.ui.baseActivity.EnergyListActivity
import nl.daldevio.android.energy.util.activity.Launcher
import nl.daldevio.android.hw.ui.view.section.HwListDecorator
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

/**
 * The home's meters, sockets, displays, inverters and appliances; a row opens the settings of its
 * kind, the last row the device setup. A change made there is passed on to the caller as RESULT_OK.
 */
class DeviceListActivity : EnergyListActivity() {
    override val sectionAdapter: SectionAdapter by lazy {
        val adapter = SectionAdapter(this)

        // The decorator needs both the adapter it decorates and this activity. It is therefore
        // built inside the lazy block, where both exist.
        val binder = DeviceListRowBinder().apply { addDecorator(HwListDecorator(adapter, this@DeviceListActivity)) }
        adapter.registerItemBinders(binder)

        adapter
    }

    override val viewModel: DeviceListViewModel by viewModels()

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires. Only OK is ever set here. Once one child reports a change,
     * a later cancelled child does not undo it.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.settings_menu_meters)
    }

    override fun getSections(): List<Section> {
        // Every device gives exactly one row. The subtitle is the model for cloud devices only,
        // and null for all other kinds.
        val rows = viewModel.devices().map { device ->
            DeviceListRowBinder.MeterDetailsRowModel(
                drawableRes = device.iconRes(),
                title = device.name,
                subtitle = (device as? HomeDeviceListQuery.Data.Home.CloudDeviceDevice)?.model,
                showErrorIcon = viewModel.shouldShowDeviceErrorIcon(device),
                onlineState = device.onlineState,
            ) {
                openDevice(device)
            }
        }
        // The last row adds another device, as the displays list does.
        val addDevice = RowModel(
            drawableRes = R.drawable.ic_plus,
            titleRes = R.string.add_device,
            rowClickable = true,
            accessory = ChevronAccessory {
                Launcher.launchFromRight(launcher, Intent(this, DeviceSetupActivity::class.java))
            }
        )
        // All device rows and the add row go into one ListSection, with the add row always last.
        return listOf(ListSection<Any>().apply { addAll(rows); add(addDevice) })
    }

    /**
     * Icons by kind: inverters by their platform, integrations a fixed Home Connect icon, cloud
     * devices by type and model, and the rest by type alone. A type name that
     * WiFiDeviceType.withJsonName does not know yields null, so the row has no icon.
     */
    private fun HomeDeviceListQuery.Data.Home.Device.iconRes(): Int? = when (this) {
        is HomeDeviceListQuery.Data.Home.InverterDeviceDevice -> platform.iconResource()
        is HomeDeviceListQuery.Data.Home.IntegrationDeviceDevice -> R.drawable.ic_home_connect
        is HomeDeviceListQuery.Data.Home.CloudDeviceDevice -> WiFiDeviceType.withJsonName(type)?.iconResource(model)
        else -> WiFiDeviceType.withJsonName(type)?.iconResource()
    }

    /**
     * Picks the settings screen by kind. Inverter and integration devices get their own
     * activities, with the identifier passed as an extra. Other devices are routed by their type
     * name. When no intent results, for example for an unknown type name, the method returns and
     * the tap does nothing.
     */
    private fun openDevice(device: HomeDeviceListQuery.Data.Home.Device) {
        val intent = when (device) {
            is HomeDeviceListQuery.Data.Home.InverterDeviceDevice ->
                Intent(this, InverterSettingsActivity::class.java)
                    .putExtra(BaseDeviceSettingsActivity.EXTRA_DEVICE_IDENTIFIER, device.identifier)

            is HomeDeviceListQuery.Data.Home.IntegrationDeviceDevice ->
                Intent(this, IntegrationSettingsActivity::class.java)
                    .putExtra(BaseDeviceSettingsActivity.EXTRA_DEVICE_IDENTIFIER, device.identifier)

            else -> WiFiDeviceType.withJsonName(device.type)?.let {
                BaseDeviceSettingsActivity.getIntentForDeviceType(this, it, device.identifier)
            }
        } ?: return
        Launcher.launchFromRight(launcher, intent)
    }
}
