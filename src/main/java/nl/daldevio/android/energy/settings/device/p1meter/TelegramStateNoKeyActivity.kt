/*
 * Shows a static information screen for a P1 meter that delivers no data. It uses the shared base
 * layout and keeps only the toolbar and the decryption message text. The toolbar gets a title and
 * a back chevron that calls onBackPressed. The image, both buttons and the base title are hidden.
 */
package nl.daldevio.android.energy.settings.device.p1meter

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.activities.BaseEnergyActivity
import nl.daldevio.android.hw.ui.view.toolbar.HWCenteredToolbar

class TelegramStateNoKeyActivity : BaseEnergyActivity() {

    override fun getBaseContentLayoutRes(): Int {
        return R.layout.activity_base
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val hwCenteredToolbar =
            (findViewById<View>(R.id.toolbar) as HWCenteredToolbar)
        hwCenteredToolbar.setTitle(R.string.device_error_p1_no_data)
        hwCenteredToolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        hwCenteredToolbar.setNavigationOnClickListener { onBackPressed() }

        // The safe calls skip any of these views that the base layout does not contain, rather
        // than failing.
        findViewById<TextView>(R.id.baseMessage)?.apply {
            text = getString(R.string.setting_device_p1_decryption_message)
        }
        findViewById<ImageView>(R.id.baseImg)?.visibility = View.GONE
        findViewById<Button>(R.id.baseButton)?.apply {
            visibility = View.GONE
        }
        findViewById<Button>(R.id.baseSecondaryButton)?.apply {
            visibility = View.GONE
        }
        findViewById<TextView>(R.id.baseTitle)?.apply {
            visibility = View.GONE
        }
    }
}
