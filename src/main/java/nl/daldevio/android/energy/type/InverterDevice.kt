package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class InverterDevice {
  companion object {
    /**
     * Declares InverterDevice as implementing both the Device and TaskDevice interfaces.
     */
    val type: ObjectType = ObjectType.Builder("InverterDevice")
        .interfaces(listOf(
          Device.type,
          TaskDevice.type,
        )
        )
        .build()
  }
}
