package nl.daldevio.android.energy.type

/**
 * Selects one task by its identifier.
 */
data class TaskFilterInput(
  val taskId: String,
)
