/*
 * Shows a single battery what's-new page full screen in a WhatsNewFragment. It picks the BatteryBE
 * page when the "CountryCode" extra is exactly "BE" and Battery otherwise, including when the
 * extra is missing. The close button and the back callback, once enabled, both go through
 * goToHome, which opens HomeActivity with a slide animation and then finishes this activity.
 */
package nl.daldevio.android.energy.settings.whatsnew

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentTransaction
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.home.HomeActivity
import nl.daldevio.android.energy.util.startActivity
import nl.daldevio.android.energy.view.whatsnew.WhatsNewPage
import nl.daldevio.android.shared.context.AppContext

class WhatsNewBatteryPreorderActivity : AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_whats_new_battery_preorder)

        val countryCode = intent.getStringExtra("CountryCode")

        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen's decor bounds, so the page
        // can draw under the system bars.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // Skipped on recreation because the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // Case-sensitive comparison: "be" or a null extra selects the Battery page.
            val whatsNewFragment = if (countryCode == "BE") {
                WhatsNewFragment.create(listOf(WhatsNewPage.BatteryBE))
            } else {
                WhatsNewFragment.create(listOf(WhatsNewPage.Battery))
            }
            supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(R.id.fragment_container, whatsNewFragment, WhatsNewFragment.TAG)
                .addToBackStack(null)
                .commit()
        }

        // Go to home on back press (the callback starts disabled)
        onBackPressedDispatcher.addCallback(this, false) {
            // Runs only after the callback is enabled; until then back uses default handling and
            // pops the fragment entry.
            goToHome()
        }

        // The layout set above must contain closeButton, as the lookup result is used without a
        // null check.
        val closeButton = findViewById<AppCompatImageView>(R.id.closeButton)
        closeButton.setOnClickListener {
            goToHome()
        }
    }

    private fun goToHome() {
        val options = ActivityOptionsCompat.makeCustomAnimation(
            AppContext.appContext,
            R.anim.dec_slide_in_from_right,
            R.anim.dec_slide_out_to_left
        )
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing HomeActivity in the task
        // rather than stacking a new one on top.
        startActivity(HomeActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP, options.toBundle())
        // Finishing keeps this screen from staying in the back stack behind home.
        finish()
    }
}
