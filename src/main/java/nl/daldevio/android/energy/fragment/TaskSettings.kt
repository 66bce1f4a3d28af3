/*
 * Lists tasks, each with an identifier, a task type, a title and a subtitle, none of them
 * nullable.
 */
package nl.daldevio.android.energy.fragment

import nl.daldevio.android.energy.type.TaskType

interface TaskSettings {
  val tasks: List<Task>

  interface Task {
    val identifier: String

    val type: TaskType

    val title: String

    val subtitle: String
  }
}
