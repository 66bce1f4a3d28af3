/*
 * Fills Task fields into the inherited __fields map and wraps that map in a TaskMap when build is
 * called.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

import nl.daldevio.android.energy.type.adapter.TaskType_ResponseAdapter

class TaskBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * Reading a map-delegated property before setting it throws, since the key is absent.
   */
  var identifier: String by __fields

  var isEnabled: Boolean by __fields

  var subtitle: String by __fields

  var title: String by __fields

  /**
   * The enum is handled by BuilderProperty with TaskType_ResponseAdapter, unlike the plain
   * map-delegated fields.
   */
  var type: TaskType by BuilderProperty(TaskType_ResponseAdapter)

  fun build(): TaskMap = TaskMap(__fields)
}
