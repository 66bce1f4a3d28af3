/*
 * Input that removes one solar task, given by its taskId.
 */
package nl.daldevio.android.energy.type

data class RemoveSolarTaskInput(
  val taskId: String,
)
