/*
 * Shows a QR code that encodes the signed-in account's username and name, and hides the title and
 * both buttons of the shared base layout. It then polls the home list once per second. When the
 * number of homes rises above the last known count and then stops changing, it opens
 * SwitchingHomesActivity in a fresh task. The baseline count lives in oldHomeCount, which the
 * polling overwrites, so each poll compares against the count left by the poll before it.
 */
package nl.daldevio.android.energy.settings.qrcode

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.delay
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.account.Account
import nl.daldevio.android.energy.base.activities.BaseEnergyActivity
import nl.daldevio.android.energy.settings.homes.SwitchingHomesActivity
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.homemanager.app.monitor.VirtualHomeMonitor
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.hw.ui.view.toolbar.HWCenteredToolbar

class QrCodeGeneratorActivity : BaseEnergyActivity() {

    /**
     * This is read when the activity object is constructed, so the first poll compares against the
     * home count from before this screen appeared.
     */
    var oldHomeCount = VirtualHomeDataSource.homes.size

    override fun getBaseContentLayoutRes() = R.layout.activity_base

    override fun getToolbarTitle(): String = getString(R.string.setup_user_home_get_invited_button)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar: HWCenteredToolbar = findViewById(R.id.toolbar)
        toolbar.setTitle(R.string.setup_user_home_get_invited_header)
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        findViewById<TextView>(R.id.baseMessage)?.text = getString(R.string.setup_user_home_get_invited_title, Account.username)
        findViewById<ImageView>(R.id.baseImg)?.setImageBitmap(generateQrCode())
        findViewById<Button>(R.id.baseButton)?.visibility = View.GONE
        findViewById<Button>(R.id.baseSecondaryButton)?.visibility = View.GONE
        findViewById<TextView>(R.id.baseTitle)?.visibility = View.GONE

        // Each pass runs checkInvitationStatus to completion, including its settle loop, before
        // waiting one second and polling again.
        launchOperation {
            while (true) {
                checkInvitationStatus()
                delay(1000)
            }
        }
    }

    private fun generateQrCode(): Bitmap {
        // The account's username and name go into the payload as query parameters; the "@" of the
        // e-mail address may stand in a query as it is.
        val data = "https://app.example/invite?user=${Uri.encode(Account.username, "@")}&name=${Uri.encode(Account.name)}"
        // The 512 by 512 matrix matches the bitmap size, so each matrix cell maps to exactly one
        // pixel. A set cell is drawn black and a clear one white.
        val bitMatrix = QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, 512, 512)
        val bitMap: Bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565)
        for (x in 0..511) {
            for (y in 0..511) {
                bitMap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitMap
    }

    /**
     * Refreshes the homes if VHManager is ready, and otherwise initializes it and starts the
     * monitor. Any exception is absorbed by runCatching, so a failed poll just falls through to
     * the count comparison.
     */
    private suspend fun checkInvitationStatus() {
        val home = runCatching {
            if (VHManager.isInitialized) {
                VirtualHomeDataSource.refresh()
            } else {
                VHManager.initialize()
                VirtualHomeMonitor.start()
            }
            VirtualHomeDataSource.homes.firstOrNull()
        }.getOrNull()
        // Only an increase continues. For example, with oldHomeCount 1 and one home listed, the
        // method returns and the next poll tries again.
        if (oldHomeCount >= VirtualHomeDataSource.homes.size) return

        progressBar?.visibility = View.VISIBLE
        // Keep refreshing until the number of homes stops changing
        do {
            // For example, if the count is 2 here and still 2 after the next refresh, the loop
            // ends with oldHomeCount at 2. If the refresh shows 3, it waits and checks again.
            oldHomeCount = VirtualHomeDataSource.homes.size
            delay(1000)
            VirtualHomeDataSource.refresh()
        } while (oldHomeCount != VirtualHomeDataSource.homes.size)

        progressBar?.visibility = View.INVISIBLE
        val intent = Intent(this, SwitchingHomesActivity::class.java)
        // NEW_TASK together with CLEAR_TASK discards this activity and the rest of the task, so
        // the home screen starts fresh.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("EXTRA_PREVENT_BACK_NAVIGATION", true)
        startActivity(intent)
    }
}
