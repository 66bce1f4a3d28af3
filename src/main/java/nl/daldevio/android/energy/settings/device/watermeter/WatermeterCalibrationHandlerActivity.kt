/*
 * Runs the water meter calibration screen. It fills a progress bar from the device's total
 * deciliter reading as water flows. It finishes with RESULT_OK once the device reports that it is
 * calibrated or the progress reaches 100. onCreate reads the device id and sets up the shared base
 * layout, and onStart and onStop bind and unbind the web socket binder. onResume starts the view
 * model work and registers a device update receiver, and onPause removes that receiver again, so
 * progress only changes while the screen is resumed.
 */
package nl.daldevio.android.energy.settings.device.watermeter

import android.app.Activity
import android.content.BroadcastReceiver
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.activities.BaseEnergyActivity
import nl.daldevio.android.energy.io.SingleDeviceWebSocketBinder
import nl.daldevio.android.hw.ui.view.toolbar.HWCenteredToolbar
import nl.daldevio.android.shared.broadcast.registerReceiver
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.device.watermeter.WaterMeter
import nl.daldevio.android.wifidevices.wifidevices.models.device.watermeter.WaterMeterCalibrationState

class WatermeterCalibrationHandlerActivity : BaseEnergyActivity() {

    companion object {
        val TAG = WatermeterCalibrationHandlerActivity::class.simpleName
    }

    lateinit var deviceIdentifier: String
    /**
     * Holds the base layout's progress bar, assigned at the end of onCreate. The update receiver
     * writes calibration progress to it.
     */
    private lateinit var progressBarHorizontal: ProgressBar
    /**
     * Last computed progress, from 0 to 100, written by each handled update broadcast.
     */
    private var procent = 0
    private val viewModel: WaterMeterCalibrationModel by viewModels()
    /**
     * Registered in onResume and unregistered in onPause, so a new receiver is created on every
     * resume.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    private var webSocketBinder: SingleDeviceWebSocketBinder? = null
    override fun getBaseContentLayoutRes() = R.layout.activity_base

    @Suppress("ForbiddenComment")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to an empty id, which the next check treats as invalid.
        deviceIdentifier = intent.getStringExtra("DEVICE_ID") ?: ""
        if (deviceIdentifier.isEmpty()) {
            // invalid device id
            finish()
        }
        // Created once per activity instance; its binding follows the start and stop lifecycle
        // below.
        webSocketBinder = SingleDeviceWebSocketBinder(this, deviceIdentifier)

        // onResume looks up the device by viewModel.identifier, so it must be set here first.
        viewModel.identifier = deviceIdentifier

        val toolbar = findViewById<HWCenteredToolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.calibration_handler_toolbar_title)
        toolbar.setNavigationIcon(R.drawable.ic_cross)

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        val title = findViewById<TextView>(R.id.baseTitle)
        title?.text = getString(R.string.calibration_handler_title)

        val message = findViewById<TextView>(R.id.baseMessage)
        message?.let {
            it.text = getString(R.string.calibration_handler_message)
            it.setTextColor(it.resources.getColor(R.color.colorSecondary))
        }

        val image = findViewById<ImageView>(R.id.baseImg)
        image?.setImageResource(R.drawable.watermeter_calibrate)

        val button = findViewById<Button>(R.id.baseButton)
        button?.visibility = View.GONE
        val secondaryButton = findViewById<Button>(R.id.baseSecondaryButton)
        secondaryButton?.visibility = View.GONE

        // The base layout must contain this progress bar; the non-null assertion throws otherwise.
        val progressBar = findViewById<ProgressBar>(R.id.baseProgressBar)!!
        progressBar.visibility = View.VISIBLE
        progressBarHorizontal = progressBar
    }

    override fun onStart() {
        super.onStart()
        webSocketBinder?.bindToActivity()
    }

    override fun onStop() {
        super.onStop()
        webSocketBinder?.unbindFromActivity()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the true value set in onResume.
        viewModel.work = false
        broadcastReceiver?.let {
            AppContext.broadcastManager.unregisterReceiver(it)
        }
    }

    @Suppress("ForbiddenComment")
    override fun onResume() {
        super.onResume()
        // The work flag is set before booster is launched in the lifecycle scope, which cancels it
        // when the activity is destroyed.
        viewModel.work = true
        lifecycleScope.launch {
            viewModel.booster()
        }
        // Baseline reading. Null or 0 means there is no baseline yet, so the first matching update
        // sets it. The receiver lambda below captures and changes this local.
        var totalDeciliterStart = viewModel.firstTotalDeciliter ?: 0

        // Pushes the current device into the view model. If no device is known, the activity
        // finishes and returns before registering the receiver.
        WiFiDeviceDataSource.device(viewModel.identifier)?.let {
            viewModel.updateWebSocketWiFiDevice(it)
        } ?: run {
            Log.e(TAG, "Did not find a device for identifier ($deviceIdentifier). Finishing activity.")
            finish()
            return
        }
        // Only broadcasts whose device extra equals this activity's id are handled. Broadcasts for
        // devices that are unknown, not a WaterMeter, or have no state are ignored.
        broadcastReceiver = AppContext.broadcastManager.registerReceiver("wifi-devices.device.UPDATED") { intent ->
            intent.getStringExtra("device")?.let { identifier ->
                if (identifier == deviceIdentifier) {
                    val device = WiFiDeviceDataSource.device(identifier) ?: return@let
                    val state = (device as? WaterMeter)?.state ?: return@let
                    val totalDeciliter = state.totalDeciliter
                    if (totalDeciliterStart == 0) {
                        totalDeciliterStart = totalDeciliter
                    }
                    // Flow since the baseline, clamped to 0 when the reading went down or stayed
                    // the same.
                    val delta = if (totalDeciliter - totalDeciliterStart > 0) {
                        totalDeciliter - totalDeciliterStart
                    } else {
                        0
                    }
                    // Scales 30 deciliters to 100 and caps the result. For example, a delta of 15
                    // gives 15*100/30 = 50, and 45 gives 150, which is capped to 100. Integer
                    // division drops fractions, so a delta of 1 gives 3.
                    procent = minOf(100, delta * 100 / 30)
                    progressBarHorizontal.progress = procent
                    Log.d(
                        TAG,
                        "onResume " +
                            "procent $procent totalDeciliter $totalDeciliter " +
                            "delta $delta " +
                            "start $totalDeciliterStart"
                    )
                    // Either the device's own Calibrated state or full progress ends the screen
                    // with RESULT_OK.
                    if (state.calibrationState == WaterMeterCalibrationState.Calibrated ||
                        (procent >= 100)
                    ) {
                        progressBarHorizontal.progress = 100
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }
}
