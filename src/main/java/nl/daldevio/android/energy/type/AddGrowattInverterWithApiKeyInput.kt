/*
 * Carries SolarInverterApiKeyCredentials, not basic-auth ones, together with the Int home id.
 */
package nl.daldevio.android.energy.type

data class AddGrowattInverterWithApiKeyInput(
  val credentials: SolarInverterApiKeyCredentials,
  val homeId: Int,
)
