/*
 * Shows the battery-setup step where the user picks a controller device to pair, as large-icon
 * rows in a RecyclerView. onViewCreated connects the list to sectionAdapter, fills it through
 * reloadSections and getSections, and sets the step's image, texts and button. The button moves on
 * to the solar plug-in step without pairing. Each row's chevron starts DeviceSetupActivity for a
 * result with extras naming that row's device; on RESULT_OK the paired-controller step opens for
 * the type of the row last tapped. The two energy meter rows appear only when the
 * allowKWHController feature is listed.
 */
package nl.daldevio.android.energy.setup.device.fragment.battery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mva3.adapter.ItemSection
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.activity.DeviceSetupActivity
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment
import nl.daldevio.android.energy.setup.device.model.AddDeviceType
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.rowLargeIcon.HwLargeIconRowModel
import nl.daldevio.android.networking.api.config.ConfigurationApi
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

class DeviceSetupBatteryStep0PairController : BaseDeviceSetupFragment()
{
    /**
     * Built on first use and needs the fragment attached, since it calls requireContext;
     * onViewCreated is the first code here to touch it.
     */
    val sectionAdapter by lazy { SectionAdapter(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_setup_base_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // set up the recyclerView
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            // The adapter is attached empty here and filled by reloadSections just below, so the
            // list starts blank until that call runs.
            adapter = sectionAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // show sections
        reloadSections()

        // image
        image?.setImageResource(R.drawable.image_setup_device_update_battery)
        // title
        title?.setText(R.string.device_setup_battery_select_controller)
        // description
        description?.setText(R.string.device_setup_battery_select_controller_description)
        // button
        button?.setOnClickListener {
            (requireActivity() as DeviceSetupActivity)
                .loadDeviceSetupFragment(DeviceSetupBatteryStep1PluginSolarFragment())
        }
    }

    private fun reloadSections()
    {
        // Clearing first stops a repeated reload from stacking duplicate rows;
        // notifyDataSetChanged then redraws the whole list because no finer change is reported.
        sectionAdapter.removeAllSections()
        getSections().forEach { sectionAdapter.addSection(it) }
        sectionAdapter.notifyDataSetChanged()
    }

    private fun getSections(): List<Section> = mutableListOf<Section>().apply {
        // Shared by every row's click handler and the result callback: each handler writes its own
        // type here just before launching, so the callback reports the row last tapped, for
        // example ThreePhase after the 3-phase meter row.
        var pendingAddType: AddDeviceType = AddDeviceType.P1Dongle
        // Registered each time getSections runs; the callback acts only on RESULT_OK, so any other
        // result code, such as a cancelled pairing, leaves this list on screen.
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (requireActivity() as DeviceSetupActivity)
                    .loadDeviceSetupFragment(DeviceSetupBatteryStep0_1ControllerPaired.createInstance(deviceType = pendingAddType), false)
            }
        }

        // add P1 Dongle
        add(
            ItemSection(
                HwLargeIconRowModel(
                    bigDrawableRes = R.drawable.image_p1,
                    titleRes = WiFiDeviceType.P1Dongle.nameResource,
                    descriptionRes = R.string.device_setup_battery_add_controller_p1_description,
                    rowClickable = true,
                    accessory = ChevronAccessory {
                        // Inside apply, this is the Intent, so the extras land on it and
                        // launcher.launch(this) starts DeviceSetupActivity with the
                        // skip_device_type_selection flag and the row's add type and device type.
                        Intent(requireActivity(), DeviceSetupActivity::class.java).apply {
                            putExtra("skip_device_type_selection", true)
                            putExtra("wifi_add_type", AddDeviceType.P1Dongle)
                            putExtra("wifi_device_type", WiFiDeviceType.P1Dongle)
                            // Set before the launch so the result callback later reads P1Dongle
                            // for this row.
                            pendingAddType = AddDeviceType.P1Dongle
                            launcher.launch(this)
                        }
                    }
                )
            )
        )

        // add 1F and 3F KWh meters when the feature is enabled
        if (ConfigurationApi.features.contains("allowKWHController")) {
            add(
                ItemSection(
                    HwLargeIconRowModel(
                        bigDrawableRes = R.drawable.image_hw_kwh,
                        titleRes = WiFiDeviceType.EnergyMeter.nameResource,
                        descriptionRes = R.string.device_setup_battery_add_controller_kwh_1f_description,
                        rowClickable = true,
                        accessory = ChevronAccessory {
                            Intent(requireActivity(), DeviceSetupActivity::class.java).apply {
                                putExtra("skip_device_type_selection", true)
                                putExtra("wifi_add_type", AddDeviceType.OnePhase)
                                putExtra("wifi_device_type", WiFiDeviceType.EnergyMeter)
                                // Same pattern as the P1 row: the 1-phase meter row records
                                // OnePhase, so a successful result opens the paired step with that
                                // type.
                                pendingAddType = AddDeviceType.OnePhase
                                launcher.launch(this)
                            }
                        }
                    )
                )
            )

            // Shares the EnergyMeter title and device type with the row above; only the image, the
            // description and AddDeviceType.ThreePhase tell the two rows apart.
            add(
                ItemSection(
                    HwLargeIconRowModel(
                        bigDrawableRes = R.drawable.image_hw_kwh_3_phase,
                        titleRes = WiFiDeviceType.EnergyMeter.nameResource,
                        descriptionRes = R.string.device_setup_battery_add_controller_kwh_3f_description,
                        rowClickable = true,
                        accessory = ChevronAccessory {
                            Intent(requireActivity(), DeviceSetupActivity::class.java).apply {
                                putExtra("skip_device_type_selection", true)
                                putExtra("wifi_add_type", AddDeviceType.ThreePhase)
                                putExtra("wifi_device_type", WiFiDeviceType.EnergyMeter)
                                pendingAddType = AddDeviceType.ThreePhase
                                launcher.launch(this)
                            }
                        }
                    )
                )
            )
        }
    }
}
