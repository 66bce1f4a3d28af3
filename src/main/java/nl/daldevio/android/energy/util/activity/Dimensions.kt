/*
 * Classifies the activity's current window into width and height size classes by converting its
 * pixel bounds to dp.
 */
package nl.daldevio.android.energy.util.activity

import android.app.Activity
import androidx.window.layout.WindowMetricsCalculator

fun Activity.getWindowDimensions(): WindowSize {
    val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)

    val widthDp = windowMetrics.bounds.width() / this.resources.displayMetrics.density
    val widthWindowSizeClass = when {
        // Width breakpoints are 600 and 840 dp, and height breakpoints are 480 and 900 dp. For
        // example, 1080 px wide at density 2.625 is about 411 dp, so COMPACT.
        widthDp < 600f -> WindowSizeClass.COMPACT
        widthDp < 840f -> WindowSizeClass.MEDIUM
        else -> WindowSizeClass.EXPANDED
    }

    val heightDp = windowMetrics.bounds.height() / this.resources.displayMetrics.density
    val heightWindowSizeClass = when {
        heightDp < 480f -> WindowSizeClass.COMPACT
        heightDp < 900f -> WindowSizeClass.MEDIUM
        else -> WindowSizeClass.EXPANDED
    }

    return WindowSize(widthWindowSizeClass, heightWindowSizeClass)
}
