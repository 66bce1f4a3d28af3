/*
 * Shows the first Solis setup screen, with instructions, a tappable email address that is copied
 * to the clipboard, a link to the online instructions, a button that launches the Solis cloud app
 * and a primary button that moves on to SolisStep1AuthFragment. All wiring happens in
 * onViewCreated, and each click calls a small private helper. Launch failures are reported through
 * the inherited error dialog rather than crashing.
 */
package nl.daldevio.android.energy.setup.device.fragment.inverter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.MaterialDialog

import kotlinx.coroutines.launch

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.io.RedirectTarget
import nl.daldevio.android.energy.setup.device.fragment.BaseDeviceSetupFragment

class SolisStep0StartFragment : BaseDeviceSetupFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_solar_inverter_solis_instructions,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigns a fresh MaterialDialog to the inherited dialog field each time the view is
        // created, bound to the current context.
        dialog = MaterialDialog(requireContext())

        // Views are looked up null-safely, so any view missing from the layout simply gets no
        // listener. The email view fades as visual feedback for the copy.
        view.findViewById<View>(R.id.emailContainer)?.setOnClickListener {
            copyEmailAddressToClipboard()
            it.findViewById<View>(R.id.email)?.let { fadeView ->
                fadeInAndOut(fadeView)
            }
        }

        view.findViewById<TextView>(R.id.readMoreLink)?.let {
            val readMore = getString(R.string.device_setup_read_instructions)
            it.text = asHyperlink(readMore)
            it.setOnClickListener {
                openInstructions()
            }
        }

        view.findViewById<Button>(R.id.primaryButton)?.setOnClickListener {
            navigateToSiteIdInput()
        }

        view.findViewById<Button>(R.id.openAppButton)?.setOnClickListener {
            openSolisCloudApp()
        }
    }

    private fun openInstructions() {
        // The redirect is a suspend call, so it runs in lifecycleScope and is cancelled when the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            Redirect.redirectToTarget(RedirectTarget.SolisInstruction.value)
        }
    }

    private fun navigateToSiteIdInput() {
        deviceSetupActivity.loadDeviceSetupFragment(SolisStep1AuthFragment())
    }

    /**
     * Copies the localized email string as plain text with the clip label "email".
     */
    private fun copyEmailAddressToClipboard() {
        val email = getString(R.string.solis_setup_instruction_email)

        val clipboardManager =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("email", email))
    }

    /**
     * getLaunchIntentForPackage returns null when the package cannot be found, and the !! turns
     * that into an exception. runCatching catches it, along with any failure from startActivity,
     * and shows the error dialog instead. FLAG_ACTIVITY_NEW_TASK starts the app in its own task.
     */
    private fun openSolisCloudApp() {
        runCatching {
            val launchIntent =
                requireContext().packageManager.getLaunchIntentForPackage("com.ginlongsolis")!!
            launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(launchIntent)
        }.onFailure {
            showErrorCloseDialog(
                getString(R.string.solis_setup_open_app),
                getString(R.string.solis_setup_open_app_failed)
            )
        }
    }

    /**
     * Both spans cover the whole text with no flags, giving it an underline and the Hyperlink text
     * style.
     */
    private fun asHyperlink(text: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
        spannable.setSpan(
            TextAppearanceSpan(requireContext(), R.style.Hyperlink),
            0,
            spannable.length,
            0
        )
        return spannable
    }

    /**
     * Dims the view to 10% alpha over 100 ms, then restores full alpha over another 100 ms, so the
     * full pulse takes 200 ms.
     */
    private fun fadeInAndOut(view: View) {
        val animationDuration = 100L
        view.animate().alpha(0.1F).setDuration(animationDuration)
            .withEndAction {
                view.animate().alpha(1F).setDuration(animationDuration).start()
            }.start()
    }
}
