// Stand-in for the MPAndroidChart library (not served on Maven Central), written from the calls
// this project makes (one bar chart): draws stacked bars, x-axis labels and vertical limit lines.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData

/**
 * Scales each entry's stacked values against the tallest stack and draws them as bars in equal
 * slots. It then draws the x-axis labels, always along the bottom, and vertical limit lines
 * through the slot centres. Unlike MPAndroidChart, this stub draws no y axes, grid lines, legend,
 * description, value texts or no-data message, and setPinchZoom only stores its flag.
 */
class BarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val xAxis = XAxis()
    val axisLeft = YAxis(YAxis.AxisDependency.LEFT)
    val axisRight = YAxis(YAxis.AxisDependency.RIGHT)
    val legend = Legend()
    val description = Description()

    private var barData: BarData? = null
    private var touchEnabled = true
    private var pinchZoomEnabled = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density

    fun getAxis(dependency: YAxis.AxisDependency): YAxis =
        if (dependency == YAxis.AxisDependency.LEFT) axisLeft else axisRight

    fun setData(data: BarData?) {
        barData = data
        invalidate()
    }

    fun getData(): BarData? = barData

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    fun setPinchZoom(enabled: Boolean) {
        pinchZoomEnabled = enabled
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = touchEnabled && super.onTouchEvent(event)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = barData ?: return
        val labelHeight = if (xAxis.isDrawLabelsEnabled) 14 * density else 0f
        val chartHeight = height - paddingTop - paddingBottom - labelHeight
        val slots = maxOf(data.xMax + 1, xAxis.labelCount.toFloat(), 1f)
        val slotWidth = (width - paddingLeft - paddingRight) / slots
        val yMax = data.yMax.takeIf { it > 0f } ?: 1f
        val bottom = paddingTop + chartHeight

        data.dataSets.forEach { set ->
            set.entries.forEach { entry ->
                val left = paddingLeft + entry.x * slotWidth + slotWidth * 0.15f
                val right = left + slotWidth * 0.7f
                var base = bottom
                entry.yVals.forEachIndexed { index, value ->
                    val top = base - value / yMax * chartHeight
                    paint.color = set.getColor(index)
                    canvas.drawRect(left, top, right, base, paint)
                    base = top
                }
            }
        }

        if (xAxis.isDrawLabelsEnabled) {
            paint.color = xAxis.textColor
            paint.textSize = 10 * density
            paint.textAlign = Paint.Align.CENTER
            for (i in 0 until xAxis.labelCount) {
                val text = xAxis.valueFormatter.getFormattedValue(i.toFloat())
                canvas.drawText(text, paddingLeft + (i + 0.5f) * slotWidth, height - paddingBottom.toFloat(), paint)
            }
        }

        xAxis.limitLines.forEach { line ->
            val x = paddingLeft + (line.limit + 0.5f) * slotWidth
            paint.color = line.lineColor
            paint.strokeWidth = density
            canvas.drawLine(x, paddingTop.toFloat(), x, bottom, paint)
            paint.color = line.textColor
            paint.textSize = 10 * density
            paint.textAlign = Paint.Align.LEFT
            canvas.drawText(line.label, x + 2 * density, paddingTop + paint.textSize, paint)
        }
    }
}
