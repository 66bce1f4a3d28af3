package nl.daldevio.android.hw.ui.view.animation

import android.view.View

object ViewAnimationHelper {

    private const val FADE_DURATION = 200L

    /**
     * Fades the view in (and makes it VISIBLE) or fades it out and then makes it GONE.
     */
    fun fadeViewBetweenVisibleAndGone(view: View?, visible: Boolean) {
        view ?: return
        view.animate().cancel()
        if (visible) {
            if (view.visibility != View.VISIBLE) {
                view.alpha = 0f
                view.visibility = View.VISIBLE
            }
            view.animate().alpha(1f).setDuration(FADE_DURATION).setListener(null)
        } else if (view.visibility == View.VISIBLE) {
            view.animate().alpha(0f).setDuration(FADE_DURATION).withEndAction {
                view.visibility = View.GONE
                view.alpha = 1f
            }
        }
    }
}
