/*
 * Declares the object type Task, which implements the ITask interface.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class Task {
  companion object {
    val type: ObjectType = ObjectType.Builder("Task").interfaces(listOf(ITask.type)).build()
  }
}
