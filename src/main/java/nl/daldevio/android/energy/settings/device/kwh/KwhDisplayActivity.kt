/*
 * Lets the user pick which energy meter display properties are selected, shown as checkbox rows
 * under two headers: active values and meter readings. onCreate reads the device identifier from
 * the intent, then wires a live data source that passes each device update to the view model and
 * rebuilds the rows. It also creates a websocket binder that onStart binds and onStop unbinds.
 * getSections builds every row from the view model's selectedValues, and each checkbox callback
 * writes back to that list. On exit, saveOnExit asks the view model to save the selection.
 */
package nl.daldevio.android.energy.settings.device.kwh

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import mva3.adapter.Section
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.SingleDeviceWebSocketBinder
import nl.daldevio.android.energy.ui.baseActivity.EnergyActivity
import nl.daldevio.android.energy.ui.baseActivity.EnergyListActivity
import nl.daldevio.android.energy.ui.baseActivity.support.SavesChangesOnExit
import nl.daldevio.android.hw.ui.activity.asListSection
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.CheckBoxAccessory
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection
import nl.daldevio.android.wifidevices.wifidevices.livedata.WiFiDeviceLiveData
import nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter.EnergyMeter
import nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter.EnergyMeterDisplayProperties
import nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter.Type

class KwhDisplayActivity : EnergyListActivity(), SavesChangesOnExit {

    /**
     * Nullable because it is only assigned once onCreate has found a device identifier; the field
     * keeps the observed source referenced by the activity.
     */
    private var wifiDeviceLiveData: WiFiDeviceLiveData<EnergyMeter>? = null
    /**
     * Assigned at the end of onCreate, after the identifier check, and used by onStart and onStop.
     */
    private lateinit var webSocketBinder: SingleDeviceWebSocketBinder

    override val viewModel: KwhDisplayViewModel by viewModels()

    @Suppress("DuplicatedCode")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.kwh_display)

        // Without an identifier the screen has no device to show, so it logs and finishes; the
        // return skips creating the live data and the binder.
        val deviceId = intent.getStringExtra("EXTRA_DEVICE_IDENTIFIER")
        if (deviceId == null) {
            Log.e(EnergyActivity.TAG, "No device identifier found in intent. Finishing activity.")
            finish()
            return
        }

        viewModel.deviceId = deviceId

        wifiDeviceLiveData =
            WiFiDeviceLiveData<EnergyMeter>(deviceId).apply {
                // Each emitted device goes through updateDeviceIfNew, which replaces the selection
                // only while the user has changed nothing; reloadSections then rebuilds the rows
                // from selectedValues. The !! throws if a null device is emitted.
                observe(this@KwhDisplayActivity, Observer { device ->
                    // Update the saved device if it's different
                    viewModel.updateDeviceIfNew(device!!)

                    // When we receive a live update from the socket while
                    // the user hasn't interacted with the screen yet, update the view accordingly.
                    reloadSections()
                })
            }

        webSocketBinder =
            SingleDeviceWebSocketBinder(
                activity = this,
                deviceIdentifier = deviceId
            )
    }

    //  Ensure we're connected to the websocket
    override fun onStart() {
        super.onStart()
        // Binding here and unbinding in onStop keeps the socket connection limited to the time the
        // activity is started.
        webSocketBinder.bindToActivity()
    }

    override fun onStop() {
        super.onStop()
        webSocketBinder.unbindFromActivity()
    }

    override fun getSections(): List<Section> {
        // Each entry is paired with its type so the rows can be split into the two headed sections
        // below; rows keep the order of the entries within each section.
        val rows = EnergyMeterDisplayProperties.entries.map {
            it.type to RowModel(
                titleRes = it.title,
                accessory = CheckBoxAccessory(
                    isChecked = viewModel.selectedValues.contains(it),
                    isMutable = it.isMutable,
                    callback = { _, checked ->
                        viewModel.userHasChangedAnything = true
                        viewModel.selectedValues = if (checked) {
                            // The plus and minus operators build a new list; for example,
                            // unchecking ActivePower in [ActivePower, TotalImportKwh] leaves
                            // [TotalImportKwh].
                            viewModel.selectedValues + it
                        } else {
                            viewModel.selectedValues - it
                        }
                    }
                ),
                rowClickable = true
            )
        }
        val activeValSection = HwHeaderSection(titleRes = R.string.kwh_display_active_values)
        val meterReadingSection = HwHeaderSection(titleRes = R.string.kwh_display_meter_readings)

        rows.filter { it.first == Type.ActiveValues }
            .map { it.second }
            .asListSection()
            .let { activeValSection.addSection(it) }

        rows.filter { it.first == Type.MeterReadings }
            .map { it.second }
            .asListSection()
            .let { meterReadingSection.addSection(it) }

        return listOf(
            activeValSection,
            meterReadingSection
        )
    }

    /**
     * Reports success in every case; saveValues sends nothing if no device has arrived yet.
     */
    override suspend fun saveOnExit(): Boolean {
        viewModel.saveValues()
        return true
    }
}
