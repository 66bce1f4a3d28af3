/*
 * Shows a battery-low notice inside the shared base layout. It has a toolbar whose back arrow
 * closes the screen, a message, and one button that opens the shop page for water meter batteries.
 */
package nl.daldevio.android.energy.settings.device.watermeter

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.activities.BaseEnergyActivity
import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.io.RedirectTarget
import nl.daldevio.android.hw.ui.view.toolbar.HWCenteredToolbar

class WatermeterBatteryLowActivity : BaseEnergyActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar = findViewById<HWCenteredToolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.dialog_battery_low_title)
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Views are looked up with safe calls, so any that the layout lacks are skipped.
        findViewById<TextView>(R.id.baseMessage)?.text = getString(R.string.device_battery_low_message)
        findViewById<Button>(R.id.baseButton)?.apply {
            visibility = View.VISIBLE
            text = getString(R.string.button_go_to_shop)
            setOnClickListener {
                // The redirect runs in a coroutine tied to the activity's lifecycle, with the
                // dialog shown until it returns.
                lifecycleScope.launch {
                    dialog.show()
                    Redirect.redirectToTarget(RedirectTarget.WaterMeterBattery.value)
                    dialog.dismiss()
                }
            }
        }
        // The secondary button and base title are hidden, which leaves the toolbar as the only
        // title.
        findViewById<Button>(R.id.baseSecondaryButton)?.visibility = View.GONE
        findViewById<TextView>(R.id.baseTitle)?.visibility = View.GONE
    }

    /**
     * The base activity uses this layout as the screen's content.
     */
    override fun getBaseContentLayoutRes(): Int = R.layout.activity_base
}
