/*
 * Holds a measurement threshold condition: a graph, a comparison operator, a value and a duration
 * in minutes.
 */
package nl.daldevio.android.energy.type

data class CreateMeasurementConditionInput(
  val durationMinutes: Int,
  val graphIdentifier: String,
  val operator: ComparisonOperator,
  val value: Int,
)
