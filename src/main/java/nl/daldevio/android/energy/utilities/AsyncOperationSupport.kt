package nl.daldevio.android.energy.utilities

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.EnergyActivity
import nl.daldevio.android.hw.ui.utilities.ProgressBarSupport

interface AsyncOperationSupport : ProgressBarSupport {

    var disabledOverlay: View?

    fun isInteractionDisabled() = disabledOverlay?.visibility == VISIBLE

    /**
     * Visibility changes are posted to the overlay's queue, so isInteractionDisabled reflects them
     * only after they run.
     */
    fun showDisabledOverlay() {
        disabledOverlay?.post {
            disabledOverlay?.visibility = VISIBLE
        }
    }

    fun hideDisabledOverlay() {
        disabledOverlay?.post {
            disabledOverlay?.visibility = GONE
        }
    }

    /**
     * The empty click listener makes the overlay consume taps, so views beneath it get none.
     */
    fun EnergyActivity.setupAsyncSupport() {
        // Setup disabled overlay
        findViewById<LinearLayout>(R.id.disabled_overlay)?.setOnClickListener {
            // Prevent any touch events
        }
    }
}
