/*
 * Input pairing a device identifier with the battery group mode to apply.
 */
package nl.daldevio.android.energy.type

public data class UpdateBatteryGroupModeInput(
  public val batteryGroupMode: EmsBatteryGroupMode,
  public val deviceIdentifier: String,
)
