/*
 * Input that selects a task template by its required task type.
 */
package nl.daldevio.android.energy.type

data class TaskTemplateQuery(
  val type: TaskType,
)
