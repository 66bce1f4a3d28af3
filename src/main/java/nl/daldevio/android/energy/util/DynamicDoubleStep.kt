/*
 * Pairs a closed range of Double values with a Double step size.
 */
package nl.daldevio.android.energy.util

import kotlin.ranges.ClosedRange

data class DynamicDoubleStep(
    val range: ClosedRange<Double>,
    val step: Double
)
