/*
 * Builder entry point for UpdateGraphOrderPayload maps inside a BuilderScope.
 */
@file:JvmName("UpdateGraphOrderPayloadKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildUpdateGraphOrderPayload(block: UpdateGraphOrderPayloadBuilder.() -> Unit): UpdateGraphOrderPayloadMap {
  // __typename is set before block runs, so the block can still override it.
  val builder = UpdateGraphOrderPayloadBuilder(customScalarAdapters).apply { __typename = "UpdateGraphOrderPayload" }
  return builder.apply(block).build()
}
