/*
 * Shows an overload-protection error screen for a socket, reusing the generic base layout but
 * keeping only its message text. onCreate reads the device name passed under DEVICE_NAME and
 * formats it into the message, falling back to the EnergySocket type's display name when no name
 * was passed. The image, title and both buttons are hidden.
 */
package nl.daldevio.android.energy.settings.device.socket

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.EnergyActivity
import nl.daldevio.android.energy.ui.baseActivity.support.BackAction
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

class SocketProtectionErrorActivity : EnergyActivity() {

    override val layoutRes: Int = R.layout.activity_base

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.dialog_overload_protection_title)
        toolbar.navigationAction = BackAction.Back

        // Get device name from intent
        val deviceName = intent.getStringExtra(DEVICE_NAME) ?: getString(WiFiDeviceType.EnergySocket.nameResource)

        // Update message text
        findViewById<TextView>(R.id.baseMessage)?.text =
            getString(R.string.dialog_overload_protection_singular_message, deviceName)

        // Hide the buttons and the title
        findViewById<View>(R.id.baseImg)?.visibility = View.GONE
        findViewById<Button>(R.id.baseButton)?.visibility = View.GONE
        findViewById<Button>(R.id.baseSecondaryButton)?.visibility = View.GONE
        findViewById<TextView>(R.id.baseTitle)?.visibility = View.GONE
    }

    companion object {
        /**
         * Intent extra key that callers use to pass the device name; leaving it out makes the
         * message use the generic socket name.
         */
        const val DEVICE_NAME = "DEVICE_NAME"
    }
}
