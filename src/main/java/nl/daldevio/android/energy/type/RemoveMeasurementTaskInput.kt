/*
 * Input that removes one measurement task, given by taskId.
 */
package nl.daldevio.android.energy.type

data class RemoveMeasurementTaskInput(
  val taskId: String,
)
