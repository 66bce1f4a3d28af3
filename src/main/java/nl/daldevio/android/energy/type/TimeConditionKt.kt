/*
 * Builds a TimeConditionMap in an Apollo builder scope. A fresh builder gets __typename
 * "TimeCondition", then the caller's block fills in its fields.
 */
@file:JvmName("TimeConditionKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildTimeCondition(block: TimeConditionBuilder.() -> Unit): TimeConditionMap {
  val builder = TimeConditionBuilder(customScalarAdapters)
  builder.__typename = "TimeCondition"
  builder.block()
  return builder.build()
}
