/*
 * Base activity for screens whose subclasses supply layoutRes. onCreate runs the open animation,
 * inflates that layout, then creates the dialog, looks up the disabled overlay and sets up the
 * progress bar and toolbar, so those steps see the new views. Back presses go to
 * onToolbarBackClicked only while the activity is resumed, because the callback is added in
 * onResume and removed in onPause. Title changes reach both the activity and the toolbar.
 */
package nl.daldevio.android.energy.ui.baseActivity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.afollestad.materialdialogs.MaterialDialog
import com.lokalise.sdk.LokaliseContextWrapper
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.ui.baseActivity.support.EnergyToolbar
import nl.daldevio.android.energy.ui.baseActivity.support.ProgressBarSupport
import nl.daldevio.android.energy.ui.baseActivity.support.TransitionStyle
import nl.daldevio.android.energy.ui.baseActivity.support.TransitionSupport
import nl.daldevio.android.energy.utilities.AsyncOperationSupport

abstract class EnergyActivity :
    AppCompatActivity(),
    TransitionSupport,
    DialogSupport,
    AsyncOperationSupport,
    ProgressBarSupport {

    /**
     * Assigned in onCreate; reading it earlier throws because it is lateinit.
     */
    final override lateinit var dialog: MaterialDialog
    final override var disabledOverlay: View? = null
    final override var progressBar: ProgressBar? = null

    val toolbar = EnergyToolbar()
    final override var loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Enabled from the start, it sends system back presses to onToolbarBackClicked, so a subclass
     * overrides that one method for both back paths.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = this@EnergyActivity.onToolbarBackClicked()
    }
    abstract val layoutRes: Int

    override val transitionStyle = TransitionStyle.Slide

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate: Created New Activity $TAG. SavedInstanceState=$savedInstanceState")
        doOpenAnimation()

        super.onCreate(savedInstanceState)

        setContentView(layoutRes)

        dialog = MaterialDialog(this)
        // Stays null when the layout has no disabled_overlay view.
        disabledOverlay = findViewById(R.id.disabled_overlay)

        setupProgressBar()
        toolbar.setup(this)
    }

    override fun onResume() {
        Log.d(TAG, "onResume: Resuming activity $TAG")
        super.onResume()
        this.onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onPause() {
        Log.d(TAG, "onPause: Pausing activity $TAG")
        super.onPause()
        onBackPressedCallback.remove()
        // Any open dialog is closed when the activity is paused.
        if (dialog.isShowing) { dialog.dismiss() }
    }

    override fun finish() {
        Log.d(TAG, "finish: Stopping Activity $TAG")
        super.finish()
        doCloseAnimation()
    }

    override fun attachBaseContext(newBase: Context) {
        // Strings are resolved through the Lokalise wrapper, including those that getString reads
        // in setTitle.
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
    }

    open fun onToolbarBackClicked() {
        finish()
    }

    final override fun setTitle(title: Int) {
        // Resolves the resource, then uses the CharSequence overload so the toolbar title is
        // updated too.
        setTitle(getString(title))
    }

    final override fun setTitle(title: CharSequence) {
        super.setTitle(title)
        toolbar.setTitle(title)
    }

    /**
     * Forwards to the interface default; final stops subclasses from changing it.
     */
    final override fun showProgressBar() {
        super.showProgressBar()
    }

    final override fun hideProgressBar() {
        super.hideProgressBar()
    }

    companion object {
        @JvmStatic
        protected val TAG = EnergyActivity::class.simpleName
    }
}
