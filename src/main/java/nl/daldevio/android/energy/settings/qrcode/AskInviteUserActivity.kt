/*
 * Shows an invitation prompt for the user named in the MAIL and USERNAME extras and lets the
 * viewer accept or decline it. Accepting forwards both values to QrCodeSelectHomeActivity through
 * resultLauncher. When that screen returns OK or canceled, this activity hands the same result
 * code back to its own caller and finishes. Declining, or starting without both extras, simply
 * backs out.
 */
package nl.daldevio.android.energy.settings.qrcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.activities.BaseEnergyActivity
import nl.daldevio.android.energy.util.activity.Launcher
import nl.daldevio.android.hw.ui.view.toolbar.HWCenteredToolbar

class AskInviteUserActivity : BaseEnergyActivity() {

    /**
     * Only RESULT_OK and RESULT_CANCELED are relayed to this activity's caller. Any other result
     * code leaves this screen open, so the user can try again or decline.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK || it.resultCode == Activity.RESULT_CANCELED) {
            setResult(it.resultCode)
            finish()
        }
    }

    override fun getBaseContentLayoutRes() = R.layout.activity_base

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, so an absent value and an empty one are treated
        // alike. If either one is empty, the activity backs out before any view is filled.
        val mail = intent.getStringExtra(MAIL) ?: ""
        val username = intent.getStringExtra(USERNAME) ?: ""
        if (mail.isEmpty() || username.isEmpty()) {
            return super.onBackPressed()
        }

        findViewById<ImageView>(R.id.baseImg)?.setImageResource(R.drawable.image_user_account)
        findViewById<TextView>(R.id.baseTitle)?.text = getString(R.string.accept_invite_title, username)
        findViewById<TextView>(R.id.baseMessage)?.text = getString(R.string.accept_invite_message, username, mail)

        val toolbar: HWCenteredToolbar = findViewById(R.id.toolbar)
        toolbar.setTitle(R.string.home_add_user)
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        val baseButton = findViewById<Button>(R.id.baseButton)
        baseButton.text = getString(R.string.invite_acces_button)
        // The accept button passes mail and username on under the same keys. This means
        // QrCodeSelectHomeActivity reads them exactly as this activity did.
        baseButton.setOnClickListener {
            val intent = Intent(this, QrCodeSelectHomeActivity::class.java)
            intent.putExtra(MAIL, mail)
            intent.putExtra(USERNAME, username)
            Launcher.launchFromRight(resultLauncher, intent)
        }

        val baseSecondaryButton = findViewById<Button>(R.id.baseSecondaryButton)
        baseSecondaryButton.text = getString(R.string.invite_decline_button)
        baseSecondaryButton.setOnClickListener {
            super.onBackPressed()
        }
    }

    /**
     * These are the extra keys that callers must set when starting this activity, and they are
     * reused when forwarding to the next screen.
     */
    companion object {
        const val USERNAME = "USERNAME"
        const val MAIL = "MAIL"
    }
}
