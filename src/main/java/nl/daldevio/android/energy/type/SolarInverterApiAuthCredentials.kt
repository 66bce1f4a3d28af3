/*
 * Inverter credentials made of an API key paired with a site identifier.
 */
package nl.daldevio.android.energy.type

data class SolarInverterApiAuthCredentials(
  val apiKey: String,
  val siteId: String,
)
