/*
 * Declares the TimerTask schema object type and lists ITask as its one interface.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class TimerTask {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "TimerTask")
        .interfaces(listOf(ITask.type))
        .build()
  }
}
