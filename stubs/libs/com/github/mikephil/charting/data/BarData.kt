// Stand-in for the MPAndroidChart library (not served on Maven Central), written from the calls
// this project makes (one bar chart): bar entries (stacked values), data sets and chart data.
package com.github.mikephil.charting.data

import android.graphics.Color

/**
 * One bar at position [x]; its values are stacked from the bottom up.
 */
class BarEntry(val x: Float, val yVals: FloatArray) {
    val y: Float get() = yVals.sum()
}

class BarDataSet(val entries: List<BarEntry>, val label: String) {
    var isDrawValuesEnabled = true
        private set

    /** Colours of the stack parts, bottom first; used in turn when a bar has more parts. */
    var colors: List<Int> = listOf(Color.rgb(140, 234, 255))

    /** Sets one colour for every stack part. */
    var color: Int
        get() = colors.first()
        set(value) {
            colors = listOf(value)
        }

    fun setDrawValues(enabled: Boolean) {
        isDrawValuesEnabled = enabled
    }

    fun getColor(index: Int): Int = colors[index % colors.size]
}

class BarData(vararg dataSets: BarDataSet) {
    val dataSets: List<BarDataSet> = dataSets.toList()

    fun setDrawValues(enabled: Boolean) {
        dataSets.forEach { it.setDrawValues(enabled) }
    }

    val xMax: Float get() = dataSets.flatMap { it.entries }.maxOfOrNull { it.x } ?: 0f
    val yMax: Float get() = dataSets.flatMap { it.entries }.maxOfOrNull { it.y } ?: 0f
}
