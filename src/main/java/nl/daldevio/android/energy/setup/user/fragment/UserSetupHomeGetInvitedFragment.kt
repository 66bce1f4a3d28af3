/*
 * Shows a QR code for an invite link built from the signed-in account's username and name, then
 * waits until a new home shows up in the home data source. The home count is captured when the
 * fragment is constructed. The polling coroutine refreshes once a second until the count rises
 * past it. Once it has risen, the progress bar is shown and polling goes on until the count holds
 * steady for one second, and then the fragment finishes with Success.
 */
package nl.daldevio.android.energy.setup.user.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.account.Account
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.homemanager.app.monitor.VirtualHomeMonitor
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource

class UserSetupHomeGetInvitedFragment : BaseEnergyFragment() {

    @StringRes
    override val toolbarTitleRes: Int = R.string.setup_user_home_get_invited_header

    override val layoutRes: Int = R.layout.fragment_setup_user_home_new_user

    /**
     * Read at construction, not when the view is created, so a home added in between still ends
     * the first wait. The settle loop later reuses it as the last-seen count.
     */
    private var oldHomeCount = VirtualHomeDataSource.homes.size

    /**
     * Stays null until onViewCreated. The nullable calls simply skip the visibility changes if the
     * layout has no such view.
     */
    var progressBar: ProgressBar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.image)?.setImageBitmap(generateQrCode())

        setTitle(getString(R.string.setup_user_home_get_invited_title, Account.username))

        view.findViewById<Button>(R.id.button)?.visibility = View.GONE
        view.findViewById<Button>(R.id.secondaryButton)?.visibility = View.GONE
        progressBar = view.findViewById(R.id.progressBar)

        // The view's lifecycleScope cancels this loop when the view is destroyed; nothing else stops
        // the polling.
        viewLifecycleOwner.lifecycleScope.launch {
            loadNewHomes()
        }
    }

    private fun generateQrCode(): Bitmap {
        // The username is percent-encoded except for '@', which is left as is; the name is encoded
        // fully.
        val link = "https://app.example/invite?user=${Uri.encode(Account.username, "@")}&name=${Uri.encode(Account.name)}"

        val writer = QRCodeWriter()
        // The matrix is indexed as [x, y] below, matching the bitmap's column and row order.
        val bitMatrix: BitMatrix = writer.encode(link, BarcodeFormat.QR_CODE, 512, 512)

        val width: Int = 512
        val height: Int = 512
        // RGB_565 is enough because only black and white pixels are written.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }

        return bitmap
    }

    private suspend fun loadNewHomes() {
        // Failures here are ignored; the polling below keeps refreshing regardless
        runCatching {
            when {
                VHManager.isInitialized -> {
                    VirtualHomeDataSource.refresh()
                }
                else -> {
                    // Only reached when the manager is not yet initialized; the monitor is started
                    // right after it.
                    VHManager.initialize()
                    VirtualHomeMonitor.start()
                }
            }
        }
        // This call is outside runCatching, so an exception here ends the coroutine instead of
        // being ignored.
        VirtualHomeDataSource.refresh()

        // Uses >=, so a drop in the count also keeps waiting. Example: a captured 2 with 2 loaded
        // keeps looping, and 3 loaded exits.
        while (oldHomeCount >= VirtualHomeDataSource.homes.size) {
            delay(1000)
            VirtualHomeDataSource.refresh()
        }
        progressBar?.visibility = View.VISIBLE
        // Waits for the count to settle. Example: 3 becomes 4 after a second, so it loops again; 4
        // stays 4, so it breaks.
        while (true) {
            oldHomeCount = VirtualHomeDataSource.homes.size
            delay(1000)
            VirtualHomeDataSource.refresh()
            if (oldHomeCount == VirtualHomeDataSource.homes.size) {
                break
            }
        }
        progressBar?.visibility = View.INVISIBLE
        // Reports Success with no extra data.
        finishFragment(FragmentResult.Success)
    }
}
