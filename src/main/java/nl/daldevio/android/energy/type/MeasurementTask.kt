/*
 * Schema object type for MeasurementTask, registered as implementing the ITask interface.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class MeasurementTask {
  companion object {
    val type: ObjectType = ObjectType.Builder("MeasurementTask")
        .interfaces(listOf(
          ITask.type
        )).build()
  }
}
