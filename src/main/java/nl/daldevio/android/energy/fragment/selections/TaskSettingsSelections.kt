/*
 * Selects the task list for the task settings fragment, reading each task's identifier, type,
 * title and subtitle through the private __tasks list.
 */
package nl.daldevio.android.energy.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.ITask
import nl.daldevio.android.energy.type.TaskType

public object TaskSettingsSelections {
  /**
   * Every task field is required, so a task that arrives without a subtitle does not fit this
   * shape.
   */
  private val __tasks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "type",
      type = TaskType.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
      ).build(),
    CompiledField.Builder(
      name = "subtitle",
      type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * tasks is a non-null list of non-null items, so an empty list is valid but a null entry is not.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tasks",
      type = ITask.type.notNull().list().notNull()
      ).selections(__tasks).build()
  )
}
