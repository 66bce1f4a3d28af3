package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

public fun BuilderScope.buildInverterDevice(block: InverterDeviceBuilder.() -> Unit):
    InverterDeviceMap {
  val builder = InverterDeviceBuilder(customScalarAdapters)
  // Set before the block runs, so the block can still overwrite it.
  builder.__typename = "InverterDevice"
  builder.block()
  return builder.build()
}
