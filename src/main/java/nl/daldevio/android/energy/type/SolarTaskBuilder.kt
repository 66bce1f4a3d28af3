/*
 * Collects SolarTask field values into a shared map, then wraps that map as a SolarTaskMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

import nl.daldevio.android.energy.type.adapter.TaskType_ResponseAdapter

class SolarTaskBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * Plain fields are read from and written to the inherited __fields map under their property
   * names.
   */
  var actionDeviceIdentifier: String by __fields

  var actionDeviceMinimumOnTimeSeconds: Int by __fields

  var actionDeviceRequiredWatts: Int by __fields

  var identifier: String by __fields

  var isEnabled: Boolean by __fields

  var subtitle: String by __fields

  var title: String by __fields

  /**
   * Unlike the other fields, type passes through TaskType_ResponseAdapter.
   */
  var type: TaskType by BuilderProperty(TaskType_ResponseAdapter)

  /**
   * The result wraps the builder's own map, not a snapshot of it.
   */
  fun build(): SolarTaskMap = SolarTaskMap(__fields)
}
