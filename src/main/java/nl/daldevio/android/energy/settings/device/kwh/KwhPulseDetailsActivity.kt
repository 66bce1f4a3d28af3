/*
 * Lets the user pick an energy meter's pulse output type, energy per pulse and pulse length, each
 * as a group of radio-button rows. Device updates from WiFiDeviceLiveData go to
 * KwhPulseDetailsViewModel, which fills the selections until the user edits one, and then the list
 * is rebuilt from those selections. A tap on a row marks the view model as changed, stores the
 * choice and rebuilds the list. saveOnExit asks the view model to write the selections to the
 * device, and the web socket binder is bound only between onStart and onStop.
 */
package nl.daldevio.android.energy.settings.device.kwh

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.SingleDeviceWebSocketBinder
import nl.daldevio.android.energy.ui.baseActivity.EnergyActivity
import nl.daldevio.android.energy.ui.baseActivity.EnergyListActivity
import nl.daldevio.android.energy.ui.baseActivity.support.SavesChangesOnExit
import nl.daldevio.android.hw.ui.activity.asListSection
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.RadioButtonAccessory
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection
import nl.daldevio.android.wifidevices.wifidevices.livedata.WiFiDeviceLiveData
import nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter.EnergyMeter
import nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter.EnergyMeterPulseType
import nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter.EnergyMeterPulseWidth

class KwhPulseDetailsActivity : EnergyListActivity(), SavesChangesOnExit {
    override val viewModel: KwhPulseDetailsViewModel by viewModels()
    private lateinit var webSocketBinder: SingleDeviceWebSocketBinder
    private var wifiDeviceLiveData: WiFiDeviceLiveData<EnergyMeter>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.pulse_settings_title)

        // Without an identifier there is no device to observe, so the activity finishes and
        // returns before the observer and binder are created.
        val deviceId = intent.getStringExtra("EXTRA_DEVICE_IDENTIFIER")
        if (deviceId == null) {
            Log.e(EnergyActivity.TAG, "No device identifier found in intent. Finishing activity.")
            finish()
            return
        } else {
            viewModel.deviceId = deviceId
        }
        wifiDeviceLiveData = WiFiDeviceLiveData<EnergyMeter>(deviceId)
        // Each emission goes to the view model before the rebuild, so the rebuilt rows show the
        // selections that came from that device state. The value is asserted non-null.
        wifiDeviceLiveData?.observe(this) { device ->
            viewModel.updateDeviceIfNew(device!!)
            reloadSections()
        }
        // The binder is created once here and then bound and unbound on every start and stop,
        // which ties the device connection to the activity being visible.
        webSocketBinder = SingleDeviceWebSocketBinder(this, deviceId)
    }

    override fun onStart() {
        super.onStart()
        webSocketBinder.bindToActivity()
    }

    override fun onStop() {
        super.onStop()
        webSocketBinder.unbindFromActivity()
    }

    /**
     * Always returns true once saveValues has run. When the view model has no device yet, nothing
     * is written.
     */
    override suspend fun saveOnExit(): Boolean {
        viewModel.saveValues()
        return true
    }

    /**
     * Called on every rebuild, and each radio button's checked state is read from the current
     * selection. For example, a tap on a width row sets selectedPulseLength to that width, so
     * after reloadSections only that row's button is checked.
     */
    override fun getSections(): List<Section> {
        val pulseType =
            HwHeaderSection(titleRes = R.string.kwh_pulse_output_type).apply {
                addSection(
                    EnergyMeterPulseType.entries.map { pulseType ->
                        RowModel(
                            title = "${getString(pulseType.rawValue)} ${pulseType.symbol}",
                            rowClickable = true,
                            accessory =
                                RadioButtonAccessory(pulseType == viewModel.selectedOutputType, true) { _, _ ->
                                    viewModel.userHasChangedAnything = true
                                    // The changed flag is set before the value is stored, so a
                                    // later device update cannot replace this pending choice.
                                    viewModel.selectedOutputType = pulseType
                                    reloadSections()
                                },
                        )
                    }.asListSection(),
                )
            }
        // The rows come from pulseEnergies, which depends on the device's phase count. If that
        // list is empty, this header shows no rows.
        val pulseEnergy =
            HwHeaderSection(titleRes = R.string.kwh_pulse_equals).apply {
                addSection(
                    viewModel.pulseEnergies.map { energy ->
                        RowModel(
                            titleRes = energy.displayString,
                            rowClickable = true,
                            accessory =
                                RadioButtonAccessory(energy == viewModel.selectedPulseEnergy, true) { _, _ ->
                                    viewModel.userHasChangedAnything = true
                                    viewModel.selectedPulseEnergy = energy
                                    reloadSections()
                                },
                        )
                    }.asListSection(),
                )
            }
        // One row for each EnergyMeterPulseWidth entry, labelled with its value in milliseconds.
        val pulseLength =
            HwHeaderSection(titleRes = R.string.kwh_pulse_length).apply {
                addSection(
                    EnergyMeterPulseWidth.entries.map { width ->
                        RowModel(
                            title = "${width.value} ms",
                            rowClickable = true,
                            accessory =
                                RadioButtonAccessory(width == viewModel.selectedPulseLength, true) { _, _ ->
                                    viewModel.userHasChangedAnything = true
                                    viewModel.selectedPulseLength = width
                                    reloadSections()
                                },
                        )
                    }.asListSection(),
                )
            }
        // This order sets the on-screen order: type, then energy, then length.
        return listOf(pulseType, pulseEnergy, pulseLength)
    }
}
