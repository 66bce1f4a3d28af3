/*
 * Gives a TextSwitcher a factory that makes centred TextViews filling the switcher, which setText
 * needs in order to have views to swap.
 */
package nl.daldevio.android.energy.view

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView

fun TextSwitcher.useDefaultFactory(context: Context) {
    setFactory {
        TextView(context).apply {
            gravity = Gravity.CENTER
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
    }
}
