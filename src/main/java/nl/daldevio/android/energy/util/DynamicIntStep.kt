/*
 * Pairs a closed range of Int values with an Int step size.
 */
package nl.daldevio.android.energy.util

import kotlin.ranges.ClosedRange

data class DynamicIntStep(
    val range: ClosedRange<Int>,
    val step: Int
)
