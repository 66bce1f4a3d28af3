/*
 * Draws a list of hourly execution-plan frames as a stacked bar chart inside a section row, or
 * shows an empty-data text when the list is empty. On each bind, the holder's setBar first has
 * setBarChartData rebuild three entry lists. It then wraps each list in its own coloured data set,
 * sets up the axes and adds a "now" limit line at the current frame. The three lists are holder
 * state that is reused across binds, so they are cleared before each rebuild. Limit lines from an
 * earlier bind are removed before anything is drawn.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.type.TariffTaskExecutionPlanFrameStatus
import nl.daldevio.android.hw.ui.view.section.row.RowBinder
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.shared.date.Weekday

class BarChartRowBinder : RowBinder<BarChartRowBinder.ViewModel, BarChartRowBinder.ViewHolder>() {

    /**
     * Matches by type only, so a ViewModel with an empty data list is still accepted and ends up
     * showing the empty text.
     */
    override fun canBindData(item: Any?): Boolean {
        return item is ViewModel
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = inflate(parent, R.layout.bar_chart)
        return ViewHolder(view)
    }

    override fun bindViewHolder(holder: ViewHolder?, item: ViewModel?) {
        super.bindViewHolder(holder, item)
        // A null holder or item skips drawing after the base bind; days is passed through as is
        // and may be null.
        if (holder != null && item != null) {
            holder.setBar(item.data,item.days,item.whichDay)
        }
    }

    class ViewHolder(itemView: View) : RowBinder.RowHolder<ViewModel>(itemView) {

        private var emptyText: TextView? = null
        /**
         * Each frame index lands in exactly one of these three lists. They are filled by
         * setBarChartData and read by setBar, so a recycled holder would keep old bars if they
         * were not cleared.
         */
        private val barEntriesList = ArrayList<BarEntry>()
        private val selectEntriesList = ArrayList<BarEntry>()
        private val expiredEntriesList = ArrayList<BarEntry>()

        fun setBar(data: List<ExecutionPlanData>, days: List<Weekday>? = emptyList(), whichDay: WhichDays) {
            val barChart: BarChart = itemView.findViewById(R.id.idBarChart)
            emptyText = itemView.findViewById(R.id.barChartEmptyDataText)
            // One x-axis label per hourly frame, only every fifth hour is shown
            val amounts = arrayOf(
                "", "", "02:00", "", "",
                "", "", "07:00", "", "",
                "", "", "12:00", "", "",
                "", "", "17:00", "", "",
                "", "", "22:00", ""
            ).toList()
            // Old limit lines are dropped before the empty check, so even an empty row loses the
            // previous "now" marker.
            val list = barChart.xAxis.limitLines
            if (list.isNotEmpty()) {
                barChart.xAxis.removeAllLimitLines()
                barChart.invalidate()
            }
            // Returning here also keeps setBarChartData from running, because its maxOf throws
            // NoSuchElementException on an empty list.
            if(data.isEmpty()) {
                barChart.visibility = View.GONE
                emptyText?.visibility = View.VISIBLE
                return
            }
            emptyText?.visibility = View.GONE
            barChart.visibility = View.VISIBLE
            setBarChartData(data, days, whichDay)

            val barDataSet = BarDataSet(barEntriesList, "")
            barDataSet.setDrawValues(false)
            barDataSet.color = Color.rgb(71, 71, 71)

            val sBarDataSet = BarDataSet(selectEntriesList, "")
            sBarDataSet.setDrawValues(false)
            // Colours cycle over the two stack segments: the solid colour is the rate part and the
            // faint colour is the filler up to the highest rate.
            sBarDataSet.colors = mutableListOf(Color.rgb(139, 150, 255), Color.argb(20, 139, 150, 255))

            val eBarDataSet = BarDataSet(expiredEntriesList, "")
            eBarDataSet.setDrawValues(false)
            eBarDataSet.colors = mutableListOf(Color.rgb(120, 120, 120), Color.argb(20, 139, 150, 255))
            // The order of the data sets does not affect placement, because every entry carries
            // its own frame index as x.
            val barData = BarData(barDataSet, sBarDataSet, eBarDataSet)
            barData.setDrawValues(false)

            barChart.getAxis(YAxis.AxisDependency.RIGHT).setDrawGridLines(false)
            barChart.setBackgroundColor(Color.TRANSPARENT)
            barChart.setTouchEnabled(false)
            barChart.setPinchZoom(false)
            barChart.setData(barData);
            barChart.legend.isEnabled = false
            barChart.description.isEnabled = false
            barChart.isClickable = false
            barChart.xAxis.setDrawGridLines(false)
            barChart.xAxis.setDrawAxisLine(false)
            barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
            barChart.axisRight.setDrawAxisLine(false)
            barChart.axisRight.setDrawLabels(false)
            barChart.axisLeft.setDrawLabels(false)
            barChart.axisLeft.setDrawGridLines(false)
            barChart.axisLeft.setDrawAxisLine(false)
            barChart.xAxis.labelCount = amounts.size
            barChart.xAxis.textColor = Color.WHITE
            // Maps an x value to the label at that index: 7.0 gives "07:00", 3.0 gives "", and any
            // index of 24 or above gives "".
            barChart.xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val index = value.toInt()
                    if (index >= 0 && index < amounts.size) {
                        return amounts[index]
                    }
                    return ""
                }
            }

            if (data.any{ it.isCurrentTimeFrame}){
                // Only the first frame flagged as current gets a line; if data[5] is current, the
                // line sits at x 5.0.
                val currentTimeFrameIndex = data.indexOfFirst { it.isCurrentTimeFrame }
                val limitLine = LimitLine(currentTimeFrameIndex.toFloat(), itemView.context.getString(R.string.time_now))
                limitLine.lineColor = Color.rgb(255, 255, 255)
                limitLine.textColor = Color.WHITE
                limitLine.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
                barChart.xAxis.addLimitLine(limitLine)
            }
            barChart.invalidate()
        }

        /**
         * DayOfWeek.plus wraps around the week, so Sunday plus 1 gives "Monday". A null offset
         * counts as 0, and the English full name is what gets compared with each Weekday's name.
         */
        private fun findDay(plus: Long? = 0): String {
            return LocalDate.now().dayOfWeek.plus(plus ?: 0).getDisplayName(
                TextStyle.FULL,
                Locale.ENGLISH
            )
        }

        private fun setBarChartData(barData: List<ExecutionPlanData>, days: List<Weekday>? = emptyList(), whichDay: WhichDays) {
            val day = findDay()
            val tomorrow = findDay(1)
            // An empty days list means every active frame is highlighted. A null list gives false
            // here, so active frames stay unhighlighted unless a day matches.
            var dayFound = days?.isEmpty() == true
            // This is the common stack height: with rates 0.20 and 0.30, an active frame at 0.20
            // becomes the segments [0.20, 0.10], reaching 0.30.
            var highestValue = barData.maxOf { it.rate }

            barEntriesList.clear()
            selectEntriesList.clear()
            expiredEntriesList.clear()

            // The day is found if any weekday matches today for Today, or tomorrow for Tomorrow.
            days?.forEach {
                if(whichDay == WhichDays.Today && it.name == day) {
                    dayFound = true
                }else if (whichDay == WhichDays.Tomorrow && it.name == tomorrow) {
                    dayFound = true
                }
            }

            // Selected and expired frames are stacked up to the highest rate
            barData.forEachIndexed { index, chartData ->
                when {
                    // An ACTIVE frame on a day that was not found falls through to the plain grey
                    // single-segment bar.
                    chartData.status == TariffTaskExecutionPlanFrameStatus.ACTIVE && dayFound -> selectEntriesList.add(
                            BarEntry(index.toFloat(), floatArrayOf(chartData.rate.toFloat(), highestValue.toFloat() - chartData.rate.toFloat()))
                        )
                    // Expired frames are stacked whether or not the day matched.
                    chartData.status == TariffTaskExecutionPlanFrameStatus.INACTIVE_EXPIRED -> expiredEntriesList.add(BarEntry(index.toFloat(), floatArrayOf(chartData.rate.toFloat(), highestValue.toFloat() - chartData.rate.toFloat())))
                    else -> barEntriesList.add(BarEntry(index.toFloat(), floatArrayOf(chartData.rate.toFloat())))
                }
            }
        }
    }

    class ViewModel(val data: List<ExecutionPlanData>, val days: List<Weekday>? = emptyList(), val whichDay: WhichDays) : RowModel()
}
