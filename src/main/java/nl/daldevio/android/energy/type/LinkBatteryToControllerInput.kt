/*
 * Input naming the battery to link to a controller. The deprecated main connection field defaults
 * to Optional.Absent, so callers may leave it out.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.Optional

public data class LinkBatteryToControllerInput(
  public val batteryDeviceIdentifier: String,
  /**
   * The main connection device is automatically detected.
   */
  @Deprecated("The main connection device is automatically detected.")
  public val mainConnectionDeviceIdentifier: Optional<String> = Optional.Absent,
)
