/*
 * Builds a Task map inside an Apollo builder scope, setting __typename before the caller's block
 * runs.
 */
@file:JvmName("TaskKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildTask(block: TaskBuilder.() -> Unit): TaskMap {
  val builder = TaskBuilder(customScalarAdapters)
  builder.__typename = "Task"
  builder.block()
  return builder.build()
}
