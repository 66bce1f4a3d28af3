/*
 * Input naming a device and whether it is safety-restricted.
 */
package nl.daldevio.android.energy.type

data class UpdateSafetyRestrictionInput(
  val deviceIdentifier: String,
  val isSafetyRestricted: Boolean,
)
