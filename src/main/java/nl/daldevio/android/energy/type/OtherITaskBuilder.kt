/*
 * Builds a task's field map: plain properties are stored under their own names, while type goes
 * through TaskType_ResponseAdapter, and build then wraps the map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

import nl.daldevio.android.energy.type.adapter.TaskType_ResponseAdapter

class OtherITaskBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  var identifier: String by __fields

  var isEnabled: Boolean by __fields

  var subtitle: String by __fields

  var title: String by __fields

  /**
   * The adapter converts the value on its way in and out, instead of the map storing it directly.
   */
  var type: TaskType by BuilderProperty(TaskType_ResponseAdapter)

  fun build(): OtherITaskMap = OtherITaskMap(__fields)
}
