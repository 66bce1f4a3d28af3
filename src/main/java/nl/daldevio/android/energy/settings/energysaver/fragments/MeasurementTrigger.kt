/*
 * Maps each of the two triggers to its title string resource and to a ComparisonOperator, and back
 * again. For GREATER_THAN and LESS_THAN, toComparisonOperator and fromOperator undo each other.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.type.ComparisonOperator

enum class MeasurementTrigger {
    Above, Below;

    val title: Int get() = when (this) {
        MeasurementTrigger.Above -> R.string.measurement_task_above
        MeasurementTrigger.Below -> R.string.measurement_task_below
    }

    fun toComparisonOperator(): ComparisonOperator {
        return when (this) {
            Above -> ComparisonOperator.GREATER_THAN
            Below -> ComparisonOperator.LESS_THAN
        }
    }

    companion object {
        fun fromOperator(operator: ComparisonOperator): MeasurementTrigger {
            return when (operator) {
                ComparisonOperator.GREATER_THAN -> Above
                ComparisonOperator.LESS_THAN -> Below
                // UNKNOWN__ has no matching trigger, so converting it throws IllegalStateException
                // instead of falling back to a default.
                ComparisonOperator.UNKNOWN__ -> error("Unknown operator ${operator} found")
            }
        }
    }
}
