/*
 * Generates values across a range with a step size that can vary: after each value is emitted, the
 * first step whose range holds a lookup value supplies the amount to add. The int and double
 * versions run the same loop, ending past the range end or when no step matches.
 */
package nl.daldevio.android.energy.util

import kotlin.math.abs
import kotlin.math.min
import kotlin.ranges.ClosedRange

class ValueGenerator {
    companion object {
        fun intValues(steps: List<DynamicIntStep>, range: ClosedRange<Int>): List<Int> {
            val values = mutableListOf<Int>()

            var current = range.start

            while (current <= range.endInclusive) {
                values.add(current)

                // Negative values look up their step by magnitude minus one, capped at the range start's magnitude
                val currentForRangeStart = if (current < 0) {
                    // Example: for range −5..5 at −3, the lookup is min(5, 2) = 2, so it reuses
                    // the step that covers positive 2.
                    min(abs(range.start), (abs(current) - 1))
                } else current

                val step = steps.firstOrNull { it.range.contains(currentForRangeStart) }
                if (step == null) {
                    // No matching step ends the list early and returns what was collected.
                    println("breaking loop")
                    break
                }
                current += step.step
            }

            return values.toList()
        }

        fun doubleValues(steps: List<DynamicDoubleStep>, range: ClosedRange<Double>): List<Double> {
            val values = mutableListOf<Double>()

            var current = range.start

            while (current <= range.endInclusive) {
                values.add(current)

                // Negative values look up their step by magnitude minus one, capped at the range start's magnitude
                val currentForRangeStart = if (current < 0) {
                    // maxOf keeps fractions between −1 and 0 from mapping below zero, so −0.5
                    // looks up 0.0.
                    min(abs(range.start), maxOf(0.0, abs(current) - 1))
                } else current

                val step = steps.firstOrNull { it.range.contains(currentForRangeStart) }
                if (step == null) {
                    println("breaking loop")
                    break
                }
                current += step.step
            }

            return values.toList()
        }
    }
}
