/*
 * Creates a payload builder, lets the caller's block fill it, and returns the built map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildUpdateHomeConnectTariffTaskPayload(block:
    UpdateHomeConnectTariffTaskPayloadBuilder.() -> Unit): UpdateHomeConnectTariffTaskPayloadMap {
  val builder=UpdateHomeConnectTariffTaskPayloadBuilder(customScalarAdapters)
  // Set before the block runs, so the block can still overwrite it.
  builder.__typename="UpdateHomeConnectTariffTaskPayload"
  builder.block()
  return builder.build()
}
