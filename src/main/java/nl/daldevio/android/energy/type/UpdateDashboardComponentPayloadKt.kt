/*
 * Creates an UpdateDashboardComponentPayload map through a fresh builder configured by the
 * caller's block.
 */
@file:JvmName("UpdateDashboardComponentPayloadKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildUpdateDashboardComponentPayload(block:
    UpdateDashboardComponentPayloadBuilder.() -> Unit): UpdateDashboardComponentPayloadMap {
  val builder = UpdateDashboardComponentPayloadBuilder(customScalarAdapters)
  // The typename is written before the block runs, so anything the block assigns to __typename
  // replaces it in the built map.
  builder.__typename = "UpdateDashboardComponentPayload"
  block(builder)
  return builder.build()
}
