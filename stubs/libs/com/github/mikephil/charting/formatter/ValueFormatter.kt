// Stand-in for the MPAndroidChart library (not served on Maven Central), written from the calls
// this project makes (one bar chart): turns axis values into label texts.
package com.github.mikephil.charting.formatter

open class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}
