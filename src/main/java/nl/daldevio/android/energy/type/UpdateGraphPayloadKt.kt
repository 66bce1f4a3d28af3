/*
 * Builder entry point producing UpdateGraphPayload maps within a BuilderScope.
 */
@file:JvmName("UpdateGraphPayloadKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildUpdateGraphPayload(block: UpdateGraphPayloadBuilder.() -> Unit): UpdateGraphPayloadMap {
  // __typename is preset first, and block runs afterwards, so it may replace it.
  val builder = UpdateGraphPayloadBuilder(customScalarAdapters).apply { __typename = "UpdateGraphPayload" }
  return builder.apply(block).build()
}
