package nl.daldevio.android.hw.ui.utilities

import android.widget.ProgressBar

/**
 * Een scherm met een voortgangsbalk, die getoond wordt zolang er een bewerking loopt.
 */
interface ProgressBarSupport {
    /**
     * The progress bar of the screen, or null when its layout has none.
     */
    val progressBar: ProgressBar?
}
