/*
 * Shows a screen telling the user that the water meter needs calibration, with a message that
 * depends on whether the device is connected with USB or runs on battery. The primary button is
 * shown only when connected with USB. It opens the calibration handler for the same device, and
 * the handler's outcome is passed back as this activity's result before it finishes. The secondary
 * button runs the support redirect while the base dialog is shown.
 */
package nl.daldevio.android.energy.settings.device.watermeter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.activities.BaseEnergyActivity
import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.io.RedirectTarget
import nl.daldevio.android.energy.util.activity.Launcher
import nl.daldevio.android.hw.ui.view.toolbar.HWCenteredToolbar

class WatermeterCalibrationNecessaryActivity : BaseEnergyActivity() {

    override fun getBaseContentLayoutRes() = R.layout.activity_base

    companion object {
        /**
         * Same key that the handler activity reads its device id from, so the id forwarded by the
         * button reaches it.
         */
        const val DEVICE_ID = "DEVICE_ID"
        const val CONNECTED_WITH_USB = "CONNECTED_WITH_USB"
    }

    /**
     * Registered as a property initializer, because result launchers must be registered before the
     * activity is started. Any result other than RESULT_OK, such as the user leaving the handler,
     * becomes RESULT_CANCELED, and this screen finishes in both cases.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar = findViewById<HWCenteredToolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        toolbar.setTitle(R.string.calibration_necessary_title)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Defaults to false, so an absent extra shows the battery message and hides the
        // recalibrate button.
        val connectedWithUSB = intent.getBooleanExtra(CONNECTED_WITH_USB, false)
        findViewById<Button>(R.id.baseButton)?.let { button ->
            button.visibility = if (connectedWithUSB) View.VISIBLE else View.GONE
            button.text = getString(R.string.recalibrate_sensor)

            button.setOnClickListener {
                val intent = Intent(button.context, WatermeterCalibrationHandlerActivity::class.java)
                // Forwards this activity's own DEVICE_ID extra, which may be null; the handler
                // turns a null into an empty id.
                intent.putExtra(DEVICE_ID, this@WatermeterCalibrationNecessaryActivity.intent.getStringExtra(DEVICE_ID))
                Launcher.launchFromRight(launcher, intent)
            }
        }
        findViewById<TextView>(R.id.baseMessage)?.let { textView ->
            textView.text = if (connectedWithUSB) {
                getString(R.string.calibration_necessary_with_usb_message)
            } else {
                getString(R.string.calibration_necessary_with_battery_message)
            }
        }
        findViewById<Button>(R.id.baseSecondaryButton)?.let { button ->
            button.visibility = View.VISIBLE

            button.setOnClickListener {
                lifecycleScope.launch {
                    // The dialog is shown before the redirect call and dismissed after it, in one
                    // coroutine tied to this activity's lifecycle.
                    dialog.show()
                    Redirect.redirectToTarget(RedirectTarget.Support.value)
                    dialog.dismiss()
                }
            }
        }
        findViewById<TextView>(R.id.baseTitle)?.let { textView ->
            textView.visibility = View.GONE
        }
    }
}
