/*
 * Makes a tariff task creation payload: sets its type name first, runs the caller's block to set
 * fields, then builds the map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildCreateHomeConnectTariffTaskPayload(block:
    CreateHomeConnectTariffTaskPayloadBuilder.() -> Unit): CreateHomeConnectTariffTaskPayloadMap {
  val builder = CreateHomeConnectTariffTaskPayloadBuilder(customScalarAdapters)
  builder.__typename = "CreateHomeConnectTariffTaskPayload"
  builder.block()
  return builder.build()
}
