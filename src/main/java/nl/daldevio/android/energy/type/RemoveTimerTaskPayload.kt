/*
 * Describes the RemoveTimerTaskPayload object type and offers a builder function that presets the
 * typename, applies the caller's block, then returns the built map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier")

class RemoveTimerTaskPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("RemoveTimerTaskPayload").build()
  }
}

fun BuilderScope.buildRemoveTimerTaskPayload(block: RemoveTimerTaskPayloadBuilder.() -> Unit): RemoveTimerTaskPayloadMap {
  val builder = RemoveTimerTaskPayloadBuilder(customScalarAdapters)
  // Assigned before the block runs, so a __typename set inside the block wins.
  builder.`__typename` = "RemoveTimerTaskPayload"
  block.invoke(builder)
  return builder.build()
}
