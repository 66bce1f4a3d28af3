/*
 * Builds a RemoveHomeConnectSolarTaskPayloadMap inside a BuilderScope and passes the scope's
 * customScalarAdapters to the builder.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildRemoveHomeConnectSolarTaskPayload(block: RemoveHomeConnectSolarTaskPayloadBuilder.() -> Unit):
    RemoveHomeConnectSolarTaskPayloadMap =
  RemoveHomeConnectSolarTaskPayloadBuilder(customScalarAdapters).apply {
    // Preset before block() runs, so any __typename the block assigns wins.
    __typename = "RemoveHomeConnectSolarTaskPayload"
    block()
  }.build()
