/*
 * Converts dp values to pixels using the receiver context's display metrics.
 */
package nl.daldevio.android.hw.ui

import android.content.Context
import android.util.TypedValue

/**
 * dp to pixels conversion methods.
 */
fun <T : Context> T.dpToPixels(dp: Int): Float = this.dpToPixels(dp.toFloat())

/**
 * With a display density of 2.0, 10 dp gives 20f.
 */
fun <T : Context> T.dpToPixels(dp: Float): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        this.resources.displayMetrics
    )
