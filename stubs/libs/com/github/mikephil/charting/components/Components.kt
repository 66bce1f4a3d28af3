// Stand-in for the MPAndroidChart library (not served on Maven Central), written from the calls
// this project makes (one bar chart): axes, limit lines, legend and description.
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

open class ComponentBase {
    var isEnabled = true
    var textColor: Int = Color.BLACK
}

open class AxisBase : ComponentBase() {
    var isDrawGridLinesEnabled = true
        private set
    var isDrawAxisLineEnabled = true
        private set
    var isDrawLabelsEnabled = true
        private set
    var labelCount = 6
    var valueFormatter: ValueFormatter = ValueFormatter()

    private val _limitLines = mutableListOf<LimitLine>()
    val limitLines: List<LimitLine> get() = _limitLines

    fun setDrawGridLines(enabled: Boolean) {
        isDrawGridLinesEnabled = enabled
    }

    fun setDrawAxisLine(enabled: Boolean) {
        isDrawAxisLineEnabled = enabled
    }

    fun setDrawLabels(enabled: Boolean) {
        isDrawLabelsEnabled = enabled
    }

    fun addLimitLine(line: LimitLine) {
        _limitLines.add(line)
    }

    fun removeAllLimitLines() {
        _limitLines.clear()
    }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position = XAxisPosition.TOP
}

class YAxis(val axisDependency: AxisDependency) : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }
}

/**
 * A line across the chart at [limit] on the axis it is added to, with a [label].
 */
class LimitLine(val limit: Float, val label: String) {
    enum class LimitLabelPosition { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }

    var lineColor: Int = Color.rgb(237, 91, 91)
    var labelPosition = LimitLabelPosition.RIGHT_TOP
    var textColor: Int = Color.BLACK
}

class Legend : ComponentBase()

class Description : ComponentBase()
