/*
 * Input value carrying an area and the identifier of a device.
 */
package nl.daldevio.android.energy.type

data class UpdateDeviceAreaInput(
  val area: AreaInput,
  val deviceIdentifier: String,
)
