/*
 * Creates a builder from the scope's scalar adapters, runs the caller's block on it and returns
 * the built map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier")
inline fun BuilderScope.buildRemoveSolarTaskPayload(block: RemoveSolarTaskPayloadBuilder.() -> Unit):
    RemoveSolarTaskPayloadMap = RemoveSolarTaskPayloadBuilder(this.customScalarAdapters).apply {
  // Set before block runs, so the block may overwrite it.
  __typename = "RemoveSolarTaskPayload"
  block()
}.build()
