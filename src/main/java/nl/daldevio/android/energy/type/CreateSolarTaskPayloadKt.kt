/*
 * Builds a CreateSolarTaskPayloadMap inside a BuilderScope by running the caller's block on a new
 * builder.
 */
@file:JvmName("CreateSolarTaskPayloadKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildCreateSolarTaskPayload(block:
    CreateSolarTaskPayloadBuilder.() -> Unit): CreateSolarTaskPayloadMap {
  val builder = CreateSolarTaskPayloadBuilder(customScalarAdapters)
  // This is set before the block runs, so the block can still replace it.
  builder.__typename = "CreateSolarTaskPayload"
  builder.block()
  return builder.build()
}
