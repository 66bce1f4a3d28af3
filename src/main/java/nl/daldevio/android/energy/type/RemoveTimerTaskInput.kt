/*
 * Input that removes one timer task, given by its taskId.
 */
package nl.daldevio.android.energy.type

data class RemoveTimerTaskInput(
  val taskId: String,
)
