/*
 * Builds a screen around a centered toolbar and an optional progress bar, both found in onCreate
 * after the parent activity has set the content view. The toolbar title comes from a string
 * resource when one is given, and from a plain string otherwise. Progress requests go through the
 * loading LiveData, so showProgressBar and hideProgressBar can be called from any thread.
 * Visibility changes only happen on the main thread while the activity is observing.
 */
package nl.daldevio.android.hw.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import nl.daldevio.android.hw.ui.R
import nl.daldevio.android.hw.ui.utilities.ProgressBarSupport
import nl.daldevio.android.hw.ui.view.toolbar.HWCenteredToolbar

/**
 * Definitie voor een algemene Activity welke uitgevoegd is voor het navigeren door het object
 * model.
 */
abstract class HWCenteredToolbarActivity : HWBaseActivity(), ProgressBarSupport {

    override var progressBar: ProgressBar? = null

    var toolbar: HWCenteredToolbar? = null
    val loading = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lookup needs R.id.toolbar in the layout from getBaseContentLayoutRes.
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar?.title = actionBarTitle

        // A null icon leaves the toolbar with no navigation button or click handler, and finish
        // then skips its slide transition.
        getNavigationIcon()?.let {
            toolbar?.setNavigationIcon(it)
            toolbar?.setNavigationOnClickListener {
                navigationOnClickAction()
            }
        }
        progressBar = findViewById(R.id.progress)

        progressBar?.let { bar ->
                bar.visibility = View.INVISIBLE
                // With this activity as owner, updates are tied to its lifecycle, and a null value
                // leaves the visibility unchanged.
                loading.observe(this) {
                    if (it != null) {
                        bar.visibility = if (it) View.VISIBLE else View.INVISIBLE
                    }
                }
        }
        // The empty listener makes the overlay consume taps, so views beneath it get none.
        findViewById<LinearLayout?>(R.id.disabled_overlay)?.setOnClickListener { }
    }

    /**
     * Andere layout dan 'activity_centered_toolbar.xml' naar de activiteit te laten geregenereerd
     */
    override fun getBaseContentLayoutRes(): Int {
        return R.layout.activity_centered_toolbar
    }

    override fun finish() {
        super.finish()
        getNavigationIcon()?.let {
            // Als er een navigation icon beschikbaar is, doen we een overgang
            overridePendingTransition(R.anim.dec_slide_in_from_left, R.anim.dec_slide_out_to_right)
        }
    }

    open fun getNavigationIcon(): Int? {
        return R.drawable.ic_arrow_back
    }

    open fun navigationOnClickAction() {
        onBackPressed()
    }

    /**
     * A resource id wins, and getToolbarTitle is not called; the defaults give an empty title.
     */
    private val actionBarTitle: String?
        get() = getToolbarTitleRes()?.let { getString(it) } ?: getToolbarTitle()

    open fun getToolbarTitle(): String? {
        return ""
    }

    @StringRes
    open fun getToolbarTitleRes(): Int? {
        return null
    }


    fun showProgressBar() {
        // postValue works off the main thread, and only the last value posted before delivery is
        // applied.
        loading.postValue(true)
    }

    fun hideProgressBar() {
        loading.postValue(false)
    }
}
