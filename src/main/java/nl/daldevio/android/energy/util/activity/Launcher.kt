/*
 * Launches activity-result launchers with a slide-in-from-right transition. The options are built
 * lazily on first use from the application context and then reused for every launch.
 */
package nl.daldevio.android.energy.util.activity

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import nl.daldevio.android.energy.R
import nl.daldevio.android.shared.context.AppContext

object Launcher {
    val activityOpenFromRight: ActivityOptionsCompat by lazy {
        ActivityOptionsCompat.makeCustomAnimation(
            AppContext.appContext,
            R.anim.dec_slide_in_from_right,
            R.anim.dec_slide_out_to_left
        )
    }

    fun <I> launchFromRight(launcher: ActivityResultLauncher<I>, input: I) {
        launcher.launch(input, activityOpenFromRight)
    }
}
