/*
 * Declares the SolarTask schema object type, registered as implementing the ITask interface.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class SolarTask {
  companion object {
    val type: ObjectType = ObjectType.Builder("SolarTask").interfaces(listOf(ITask.type)).build()
  }
}
