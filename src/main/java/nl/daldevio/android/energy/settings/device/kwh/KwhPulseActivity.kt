/*
 * Shows the pulse settings screen for one energy meter, whose identifier arrives as an intent
 * extra. onCreate stores the identifier in the view model and observes the device's live data, so
 * each emission goes to the view model and rebuilds the list. It also creates a websocket binder,
 * which is bound in onStart and unbound in onStop. getSections reads only view model state to
 * build one header section holding a row that opens the details screen, a phase-dependent second
 * row and a footer.
 */
package nl.daldevio.android.energy.settings.device.kwh

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.SingleDeviceWebSocketBinder
import nl.daldevio.android.energy.models.devices.EnergyMeterModel
import nl.daldevio.android.energy.ui.baseActivity.EnergyActivity
import nl.daldevio.android.energy.ui.baseActivity.EnergyListActivity
import nl.daldevio.android.hw.ui.activity.ActivityUtils
import nl.daldevio.android.hw.ui.activity.asListSection
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.hw.ui.view.section.row.footer.HwFooterModel
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection
import nl.daldevio.android.wifidevices.wifidevices.livedata.WiFiDeviceLiveData
import nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter.EnergyMeter

class KwhPulseActivity : EnergyListActivity() {

    override val viewModel: KwhPulseViewModel by viewModels()
    private var wifiDeviceLiveData: WiFiDeviceLiveData<EnergyMeter>? = null
    private lateinit var webSocketBinder: SingleDeviceWebSocketBinder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.pulse_settings_title)

        val deviceIdentifier = intent.getStringExtra("EXTRA_DEVICE_IDENTIFIER")
        // Both the live data and the binder need the identifier, so without it the screen closes
        // before creating either.
        if (deviceIdentifier == null) {
            Log.e(EnergyActivity.TAG, "No device identifier found in intent. Finishing activity.")
            finish()
            return
        }
        viewModel.deviceId = deviceIdentifier

        wifiDeviceLiveData = WiFiDeviceLiveData<EnergyMeter>(deviceIdentifier).apply {
            // The view model decides whether the device is new, but the sections are rebuilt on
            // every emission.
            observe(this@KwhPulseActivity) { device ->
                viewModel.updateDeviceIfNew(device!!)
                reloadSections()
            }
        }

        webSocketBinder = SingleDeviceWebSocketBinder(this, deviceIdentifier)
    }

    override fun onStart() {
        super.onStart()
        // Binding follows visibility, so the websocket is used only between start and stop.
        webSocketBinder.bindToActivity()
    }

    override fun onStop() {
        super.onStop()
        webSocketBinder.unbindFromActivity()
    }

    override fun getSections(): List<Section> {
        val headerSection = HwHeaderSection(titleRes = R.string.kwh_pulse_output)

        // With pulseEnergy 1000 the subtitle reads "1000 / " followed by the pulseType string; a
        // null energy gives an empty subtitle.
        val outputLabel = viewModel.pulseEnergy?.let { "${it.toString()} / ${getString(viewModel.pulseType)}" } ?: ""
        val outputRow = RowModel(
            titleRes = R.string.pulse_first_output,
            subtitle = outputLabel,
            rowClickable = true,
            accessory = ChevronAccessory {
                val intent = Intent(this, KwhPulseDetailsActivity::class.java)
                // This is the same extra key that onCreate reads, so the details screen opens on
                // the same device.
                intent.putExtra("EXTRA_DEVICE_IDENTIFIER", viewModel.deviceId)
                ActivityUtils.openFromRight(this, intent)
            }
        )

        // If this gives null, the second row falls back to the one-phase subtitle.
        val device = EnergyMeterModel.from(viewModel.deviceModel)

        val input2Row = RowModel(
            titleRes = R.string.pulse_second_output,
            subtitleRes = if (device != null) {
                // Only a phase count of exactly 3 picks the three-phase text; 1 or 2 get the
                // one-phase text.
                if (device.phaseCount == 3 ) {R.string.pulse_tree_subtitle}
                else { R.string.pulse_one_subtitle }
            } else {R.string.pulse_one_subtitle}
        )

        val footerRow = HwFooterModel(titleRes = R.string.kwh_pulse_footer)

        headerSection.addSection(listOf(
            outputRow,
            input2Row,
            footerRow).asListSection())

        return listOf(headerSection)
    }
}
