/*
 * Provides an entry point that fills a payload builder inside a builder scope.
 */
@file:JvmName("ConfigureSourcePayloadKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildConfigureSourcePayload(block: ConfigureSourcePayloadBuilder.() -> Unit): ConfigureSourcePayloadMap {
  val builder = ConfigureSourcePayloadBuilder(customScalarAdapters)
  // Set before the block runs, so the block can still overwrite it.
  builder.__typename = "ConfigureSourcePayload"
  builder.block()
  return builder.build()
}
