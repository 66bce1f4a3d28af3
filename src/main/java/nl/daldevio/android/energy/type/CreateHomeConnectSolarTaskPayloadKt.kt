/*
 * Makes a solar task creation payload: sets its type name, runs the caller's block to set fields,
 * then builds the map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildCreateHomeConnectSolarTaskPayload(block:
    CreateHomeConnectSolarTaskPayloadBuilder.() -> Unit): CreateHomeConnectSolarTaskPayloadMap {
  val builder = CreateHomeConnectSolarTaskPayloadBuilder(customScalarAdapters)
  builder.__typename = "CreateHomeConnectSolarTaskPayload"
  builder.block()
  return builder.build()
}
