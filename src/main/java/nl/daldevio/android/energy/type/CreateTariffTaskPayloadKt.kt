/*
 * Builds a CreateTariffTaskPayloadMap inside a BuilderScope by running the caller's block on a new
 * builder.
 */
@file:JvmName("CreateTariffTaskPayloadKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildCreateTariffTaskPayload(block:
    CreateTariffTaskPayloadBuilder.() -> Unit): CreateTariffTaskPayloadMap {
  val builder = CreateTariffTaskPayloadBuilder(customScalarAdapters)
  // This is set before the block runs, so the block can still replace it.
  builder.__typename = "CreateTariffTaskPayload"
  builder.block()
  return builder.build()
}
