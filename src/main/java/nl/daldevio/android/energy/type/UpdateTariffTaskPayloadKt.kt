/*
 * Adds a builder-scope function that creates an UpdateTariffTaskPayloadMap from a configuring
 * block.
 */
@file:JvmName("UpdateTariffTaskPayloadKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildUpdateTariffTaskPayload(block: UpdateTariffTaskPayloadBuilder.()
    -> Unit): UpdateTariffTaskPayloadMap {
  val builder = UpdateTariffTaskPayloadBuilder(customScalarAdapters)
  // __typename is set before block runs, so the block can still overwrite it.
  builder.__typename = "UpdateTariffTaskPayload"
  block(builder)
  return builder.build()
}
