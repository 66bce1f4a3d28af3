/*
 * Pairs each transition with four animation resources: two for the screen being opened or closed,
 * and two for the screen it covers or reveals.
 */
package nl.daldevio.android.energy.ui.baseActivity.support

import nl.daldevio.android.energy.R

enum class TransitionStyle(
    val thisOnOpen: Int,
    val otherOnOpen: Int,

    val thisOnClose: Int,
    val otherOnClose: Int
) {
    Slide(
        R.anim.dec_slide_in_from_right,
        R.anim.dec_slide_out_to_left,
        R.anim.dec_slide_out_to_right,
        R.anim.dec_slide_in_from_left
    ),
    Fade(
        R.anim.fade_in,
        R.anim.fade_out,
        R.anim.fade_out,
        R.anim.fade_in
    ),
    /**
     * Zero for every slot means no animation.
     */
    None(0, 0, 0, 0)
}
