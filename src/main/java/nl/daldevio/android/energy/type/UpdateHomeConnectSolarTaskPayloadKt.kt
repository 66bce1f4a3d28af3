/*
 * Builds an update Home Connect solar task response map from the scope's scalar adapters, with the
 * type name set first and then the caller's fields.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

/**
 * Update Home Connect solar task response
 */
inline fun BuilderScope.buildUpdateHomeConnectSolarTaskPayload(block: UpdateHomeConnectSolarTaskPayloadBuilder.() -> Unit): UpdateHomeConnectSolarTaskPayloadMap = UpdateHomeConnectSolarTaskPayloadBuilder(customScalarAdapters).apply {
    // Set before block runs, so a block that assigns __typename itself overrides this value.
    __typename = "UpdateHomeConnectSolarTaskPayload"
    block()
  }.build()
