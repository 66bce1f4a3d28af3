/*
 * Shows the current home's displays as one list, where each row opens that display's settings,
 * followed by an add-display row. When there are no displays it also adds a footer and shows a
 * one-time introduction dialog. Data flows from loadData, which runs the view model's fetch and
 * then reloadSections, into getSections, which reads the view model's displays and flags. Both
 * result launchers set isReturnAddDisplay before reloading, so the introduction is not shown again
 * after coming back from another screen.
 */
package nl.daldevio.android.energy.settings.display

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.FragmentTransaction
import mva3.adapter.ListSection
import mva3.adapter.Section
import nl.daldevio.android.energy.HomeDisplayListQuery
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.device.DeviceListRowBinder
import nl.daldevio.android.energy.settings.device.display.DisplaySettingsActivity
import nl.daldevio.android.energy.setup.device.activity.DeviceSetupActivity
import nl.daldevio.android.energy.setup.device.model.AddDeviceType
import nl.daldevio.android.energy.ui.baseActivity.EnergyListActivity
import nl.daldevio.android.energy.util.activity.Launcher
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.energy.view.whatsnew.WhatsNewDialogFragment
import nl.daldevio.android.energy.view.whatsnew.WhatsNewPage
import nl.daldevio.android.energy.view.whatsnew.WhatsNewPageProtocol
import nl.daldevio.android.hw.ui.view.section.HwListDecorator
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.footer.HwFooterModel
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

class DisplayListActivity : EnergyListActivity() {
    /**
     * Built lazily on first use; the decorator is handed the same adapter that the binder is then
     * registered on.
     */
    override val sectionAdapter: SectionAdapter by lazy {
        val adapter = SectionAdapter(this)

        val binder = DeviceListRowBinder().apply { addDecorator(HwListDecorator(adapter, this@DisplayListActivity)) }
        adapter.registerItemBinders(binder)

        adapter
    }

    override val viewModel: DisplayListViewModel by viewModels()
    /**
     * Any return from device setup, successful or cancelled, marks the introduction as handled;
     * only RESULT_OK triggers a refetch of the list.
     */
    private val addDisplayLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.isReturnAddDisplay = true
        if (result.resultCode == RESULT_OK) {
            loadData()
        }
    }
    /**
     * A successful return from a display's settings screen is passed on to this activity's own
     * caller through setResult, and the list is refetched.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            viewModel.isReturnAddDisplay = true
            loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.settings_menu_displays)
    }

    /**
     * Returns exactly one ListSection built in row order: one row per display (none while displays
     * is null), then the add row, then the empty-state footer. Example: two fetched displays give
     * three rows, while an empty or not yet fetched list gives the add row plus the footer.
     */
    override fun getSections(): List<Section> {
        return mutableListOf<Any>().apply {
            viewModel.displays?.forEach { display ->
                this.add(
                    DeviceListRowBinder.MeterDetailsRowModel(
                        R.drawable.image_display,
                        title = display.name,
                        subtitle = display.model,
                        onlineState = display.onlineState
                    ) {
                        navigateToDisplayDetail(display.identifier)
                    }
                )
            }

            this.add(
                RowModel(
                    R.drawable.ic_plus,
                    titleRes = R.string.add_display,
                    rowClickable = true,
                    accessory = ChevronAccessory {
                        // These extras preset the setup flow to the Display device type before it
                        // is launched with the add-display result launcher.
                        val intent = Intent(this@DisplayListActivity, DeviceSetupActivity::class.java).apply {
                            putExtra("skip_device_type_selection", true)
                            putExtra("wifi_device_type", WiFiDeviceType.Display)
                            putExtra("wifi_add_type", AddDeviceType.Display)
                        }
                        Launcher.launchFromRight(addDisplayLauncher, intent)
                    }
                )
            )

            // hasDisplays starts false and stays false until a fetch returns a non-empty list, so
            // the footer and introduction can also appear before any data has arrived.
            if (!viewModel.hasDisplays) {
                // Introduce displays once, unless the user just came back from adding one
                if (!viewModel.isReturnAddDisplay) {
                    loadFeaturePages(listOf(WhatsNewPage.Display), getString(R.string.display_toolbar_title))
                }

                this.add(HwFooterModel(getString(R.string.display_no_devices_description)))
            }
        }.let {
            ListSection<Any>().apply {
                addAll(it)
            }
        }.run {
            return listOf(this)
        }
    }

    /**
     * Sets isReturnAddDisplay first so a later getSections call cannot add a second dialog. The
     * dialog is non-cancelable and is placed over android.R.id.content with a back-stack entry, so
     * Back pops it.
     */
    private fun loadFeaturePages(features: List<WhatsNewPageProtocol>, customTitle: String? = null) {
        viewModel.isReturnAddDisplay = true
        val whatsNewDialog = WhatsNewDialogFragment.create(features, customTitle)
        whatsNewDialog.isCancelable = false
        supportFragmentManager
            .beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .add(
                android.R.id.content,
                whatsNewDialog,
                WhatsNewDialogFragment.TAG
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * Fetch and reload run in sequence inside the launched operation, so sections are rebuilt only
     * after the view model holds the new displays.
     */
    private fun loadData() {
        launchGraphQLOperation {
            viewModel.fetch()
            reloadSections()
        }
    }

    /**
     * Goes through the result launcher so that a RESULT_OK from the settings screen refreshes this
     * list.
     */
    private fun navigateToDisplayDetail(deviceId: String) {
        val intent = Intent(this, DisplaySettingsActivity::class.java).apply {
            putExtra("EXTRA_DEVICE_IDENTIFIER", deviceId)
        }

        Launcher.launchFromRight(launcher, intent)
    }
}
