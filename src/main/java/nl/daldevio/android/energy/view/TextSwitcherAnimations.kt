/*
 * Provides extension functions that give a TextSwitcher a matching pair of slide animations, or
 * clear them. The eight Animation objects are loaded once from the application context when this
 * file's functions are first used. Every switcher that calls these functions shares the same
 * instances.
 */
package nl.daldevio.android.energy.view

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import nl.daldevio.android.energy.R
import nl.daldevio.android.shared.context.AppContext

private val inFromRight = AnimationUtils.loadAnimation(AppContext.appContext,
        R.anim.slide_in_from_right)
private val inFromLeft = AnimationUtils.loadAnimation(AppContext.appContext,
        android.R.anim.slide_in_left)
private val outToRight = AnimationUtils.loadAnimation(AppContext.appContext,
        android.R.anim.slide_out_right)
private val outToLeft = AnimationUtils.loadAnimation(AppContext.appContext,
        R.anim.slide_out_to_left)

private val inFromBottom = AnimationUtils.loadAnimation(AppContext.appContext,
    R.anim.slide_in_from_bottom)
private val inFromTop = AnimationUtils.loadAnimation(AppContext.appContext,
    R.anim.slide_in_from_up)

private val outToBottom = AnimationUtils.loadAnimation(AppContext.appContext,
    R.anim.slide_out_to_bottom)
private val outToTop = AnimationUtils.loadAnimation(AppContext.appContext,
    R.anim.slide_out_to_up)

/**
 * New text slides in from the left while the old text leaves to the right; animateRightToLeft is
 * the mirror.
 */
fun TextSwitcher.animateLeftToRight() {
    inAnimation = inFromLeft
    outAnimation = outToRight
}

fun TextSwitcher.animateRightToLeft() {
    inAnimation = inFromRight
    outAnimation = outToLeft
}

fun TextSwitcher.animateBottomToTop() {
    inAnimation = inFromBottom
    outAnimation = outToTop
}

fun TextSwitcher.animateTopToBottom() {
    inAnimation = inFromTop
    outAnimation = outToBottom
}

/**
 * With both cleared, the next text change swaps without animation.
 */
fun TextSwitcher.resetAnimations() {
    inAnimation = null
    outAnimation = null
}
