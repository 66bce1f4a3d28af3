/*
 * Applies a TransitionStyle to a fragment transaction, using the opening animations for enter and
 * exit and the closing ones for the pop animations.
 */
@file:JvmName("TransitionSupportKt")

package nl.daldevio.android.energy.ui.baseActivity.support

import androidx.fragment.app.FragmentTransaction

fun FragmentTransaction.setFragmentTransitionStyle(transitionStyle : TransitionStyle) {
    this.setCustomAnimations(
        transitionStyle.thisOnOpen,
        transitionStyle.otherOnOpen,
        transitionStyle.otherOnClose,
        transitionStyle.thisOnClose
    )
}
