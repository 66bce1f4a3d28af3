package nl.daldevio.android.energy.ui.baseActivity.support

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.EnergyActivity

interface ProgressBarSupport {
    /**
     * Optional liveData for other observers
     */
    val loading: MutableLiveData<Boolean>

    /**
     * The ProgressBar shown in the Activity (if configured)
     */
    val progressBar: ProgressBar?

    /**
     * Override this function to set up the progress bar.
     */
    fun EnergyActivity.setupProgressBar() {
        // Starts hidden until loading emits true; INVISIBLE keeps the bar's layout space.
        progressBar = findViewById(R.id.progress)
        progressBar?.visibility = View.INVISIBLE

        // Null values are ignored, leaving the visibility unchanged.
        loading.observe(this) { b ->
            b?.let {
                progressBar?.visibility = if (it) View.VISIBLE else View.INVISIBLE
            }
        }
    }
    /**
     * Shows the progressbar of the Activity
     */
    fun showProgressBar() {
        // postValue allows calls from any thread; the visibility change happens on the main
        // thread.
        loading.postValue(true)
    }

    /**
     * Hides the progressbar of the Activity
     */
    fun hideProgressBar() {
        loading.postValue(false)
    }

}
