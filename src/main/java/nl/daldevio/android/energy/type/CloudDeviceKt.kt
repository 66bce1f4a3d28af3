/*
 * Gives a DSL entry point that creates a CloudDeviceBuilder, tags it CloudDevice, runs the
 * caller's block, then builds.
 */
@file:JvmName("CloudDeviceKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildCloudDevice(block: CloudDeviceBuilder.() -> Unit):
    CloudDeviceMap {
  val builder = CloudDeviceBuilder(customScalarAdapters)
  builder.__typename = "CloudDevice"
  block.invoke(builder)
  return builder.build()
}
