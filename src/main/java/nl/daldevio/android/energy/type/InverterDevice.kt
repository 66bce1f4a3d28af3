/*
 * Declares the InverterDevice object type, which implements the Device and TaskDevice interfaces,
 * plus a scope function that builds its map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class InverterDevice {
  companion object {
    val type: ObjectType = ObjectType.Builder("InverterDevice")
        .interfaces(listOf(
          Device.type,
          TaskDevice.type,
        )
        )
        .build()
  }
}

public fun BuilderScope.buildInverterDevice(block: InverterDeviceBuilder.() -> Unit):
    InverterDeviceMap {
  val builder = InverterDeviceBuilder(customScalarAdapters)
  // Set before the block runs, so the block can override it.
  builder.__typename = "InverterDevice"
  builder.block()
  return builder.build()
}
